/*
 * Gives typed access to three text views and a clear button in the view_sign_up_birthday_selection
 * layout. inflate adds the content straight into parent and binds against parent, which becomes
 * the root. bind finds additionalInformation, clearFieldButton, field and title in that order, and
 * throws for the first one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.BaseImageButton;

import java.util.Objects;

public final class ViewSignUpBirthdaySelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView additionalInformation;

  @NonNull
  public final BaseImageButton clearFieldButton;

  @NonNull
  public final AppCompatTextView field;

  @NonNull
  public final AppCompatTextView title;

  private ViewSignUpBirthdaySelectionBinding(@NonNull View rootView,
      @NonNull AppCompatTextView additionalInformation,
      @NonNull BaseImageButton clearFieldButton, @NonNull AppCompatTextView field,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.additionalInformation = additionalInformation;
    this.clearFieldButton = clearFieldButton;
    this.field = field;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignUpBirthdaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", as this class has no detached way to inflate the
    // layout.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_sign_up_birthday_selection, parent);
    // Lookups run over all of parent, so views it already held can match these IDs too.
    return bind(parent);
  }

  @NonNull
  public static ViewSignUpBirthdaySelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additionalInformation;
      AppCompatTextView additionalInformation = rootView.findViewById(id);
      if (additionalInformation == null) {
        break missingId;
      }

      id = R.id.clearFieldButton;
      // Typed as BaseImageButton, so a view of another class under this ID throws
      // ClassCastException rather than breaking out.
      BaseImageButton clearFieldButton = rootView.findViewById(id);
      if (clearFieldButton == null) {
        break missingId;
      }

      id = R.id.field;
      AppCompatTextView field = rootView.findViewById(id);
      if (field == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new ViewSignUpBirthdaySelectionBinding(rootView, additionalInformation,
          clearFieldButton, field, title);
    }
    // Names the first absent view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
