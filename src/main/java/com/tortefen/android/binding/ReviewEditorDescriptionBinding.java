/*
 * Binds a review editor's description area: a HashTagEditText, a caution TextView and a
 * numberOfCharacters TextView. inflate attaches the layout to a required parent and binds that
 * parent. bind looks up caution, editText and numberOfCharacters in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.upload.HashTagEditText;

import java.util.Objects;

public final class ReviewEditorDescriptionBinding implements ViewBinding {
  /**
   * This is the view bind searched; after inflate it is the caller's parent, not a separate layout
   * root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView caution;

  @NonNull
  public final HashTagEditText editText;

  @NonNull
  public final TextView numberOfCharacters;

  private ReviewEditorDescriptionBinding(@NonNull View rootView, @NonNull TextView caution,
      @NonNull HashTagEditText editText, @NonNull TextView numberOfCharacters) {
    this.rootView = rootView;
    this.caution = caution;
    this.editText = editText;
    this.numberOfCharacters = numberOfCharacters;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewEditorDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent. Without that step, bind(parent) would not find the
    // three ids.
    inflater.inflate(R.layout.view_review_editor_description, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewEditorDescriptionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.caution;
      TextView caution = rootView.findViewById(id);
      if (caution == null) {
        break missingId;
      }

      id = R.id.editText;
      // A view with id editText that is not a HashTagEditText fails the implicit cast with
      // ClassCastException, not with the missing-view message.
      HashTagEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.numberOfCharacters;
      TextView numberOfCharacters = rootView.findViewById(id);
      if (numberOfCharacters == null) {
        break missingId;
      }

      return new ReviewEditorDescriptionBinding(rootView, caution, editText, numberOfCharacters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
