/*
 * Binds the views of view_comment_field after they are inflated directly into a caller-supplied
 * parent, so the parent itself becomes the binding's root. inflate adds the layout's views to that
 * parent and then hands the parent to bind. bind looks up six views by ID and either returns a
 * binding holding all of them or throws a NullPointerException naming the first one it could not
 * find. The fields are final and fixed once the constructor runs.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.CommentCheckBox;
import com.tortefen.android.feature.shared.components.CommentEditText;
import com.tortefen.android.feature.shared.components.CommentSendButton;

import java.util.Objects;

public final class CommentFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommentEditText commentField;

  @NonNull
  public final View commentFieldBackground;

  @NonNull
  public final RecyclerView commentShortcuts;

  @NonNull
  public final CommentCheckBox informStyleCheckButton;

  @NonNull
  public final AppCompatTextView showStyleInfoLabel;

  @NonNull
  public final CommentSendButton submitButton;

  private CommentFieldBinding(@NonNull View rootView, @NonNull CommentEditText commentField,
      @NonNull View commentFieldBackground, @NonNull RecyclerView commentShortcuts,
      @NonNull CommentCheckBox informStyleCheckButton,
      @NonNull AppCompatTextView showStyleInfoLabel, @NonNull CommentSendButton submitButton) {
    this.rootView = rootView;
    this.commentField = commentField;
    this.commentFieldBackground = commentFieldBackground;
    this.commentShortcuts = commentShortcuts;
    this.informStyleCheckButton = informStyleCheckButton;
    this.showStyleInfoLabel = showStyleInfoLabel;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to a non-null parent. Its return value
    // is ignored because bind searches parent itself.
    inflater.inflate(R.layout.view_comment_field, parent);
    return CommentFieldBinding.bind(parent);
  }

  @NonNull
  public static CommentFieldBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the ID that
    // returned null, and the code after the block turns it into a resource name.
    missingId: {
      id = R.id.commentField;
      // findViewById searches rootView and all its descendants, so if parent already held a view
      // with this ID, for example from an earlier inflate into the same parent, the first match in
      // the tree is the one bound.
      CommentEditText commentField = rootView.findViewById(id);
      if (commentField == null) {
        break missingId;
      }

      id = R.id.commentFieldBackground;
      View commentFieldBackground = rootView.findViewById(id);
      if (commentFieldBackground == null) {
        break missingId;
      }

      id = R.id.commentShortcuts;
      RecyclerView commentShortcuts = rootView.findViewById(id);
      if (commentShortcuts == null) {
        break missingId;
      }

      id = R.id.informStyleCheckButton;
      CommentCheckBox informStyleCheckButton = rootView.findViewById(id);
      if (informStyleCheckButton == null) {
        break missingId;
      }

      id = R.id.showStyleInfoLabel;
      AppCompatTextView showStyleInfoLabel = rootView.findViewById(id);
      if (showStyleInfoLabel == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CommentSendButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      return new CommentFieldBinding(rootView, commentField, commentFieldBackground,
          commentShortcuts, informStyleCheckButton, showStyleInfoLabel, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
