/*
 * Binds one sign-up form field: an editable input with a title, hint text, extra information text
 * and a clear button. inflate merges the form layout into a required parent and binds against that
 * parent, which becomes the root returned by getRoot. bind requires all five ids and reports the
 * first absent one by name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.BaseImageButton;

import java.util.Objects;

public final class SignUpFieldFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView additionalInformation;

  @NonNull
  public final BaseImageButton clearFieldButton;

  /**
   * This is the text input itself; bind casts it to AppCompatEditText, so the cast fails if this
   * id sits on a plain text view.
   */
  @NonNull
  public final AppCompatEditText field;

  @NonNull
  public final AppCompatTextView fieldHint;

  @NonNull
  public final AppCompatTextView title;

  private SignUpFieldFormBinding(@NonNull View rootView,
      @NonNull AppCompatTextView additionalInformation,
      @NonNull BaseImageButton clearFieldButton, @NonNull AppCompatEditText field,
      @NonNull AppCompatTextView fieldHint, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.additionalInformation = additionalInformation;
    this.clearFieldButton = clearFieldButton;
    this.field = field;
    this.fieldHint = fieldHint;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpFieldFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // The lookups follow field order, so when additionalInformation and title are both missing,
      // the message names additionalInformation.
      id = R.id.additionalInformation;
      AppCompatTextView additionalInformation = (AppCompatTextView) rootView.findViewById(id);
      if (additionalInformation == null) {
        break missingId;
      }

      id = R.id.clearFieldButton;
      BaseImageButton clearFieldButton = (BaseImageButton) rootView.findViewById(id);
      if (clearFieldButton == null) {
        break missingId;
      }

      id = R.id.field;
      AppCompatEditText field = (AppCompatEditText) rootView.findViewById(id);
      if (field == null) {
        break missingId;
      }

      id = R.id.fieldHint;
      AppCompatTextView fieldHint = (AppCompatTextView) rootView.findViewById(id);
      if (fieldHint == null) {
        break missingId;
      }

      // title is looked up last, so it is reported only when the four views before it all exist.
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SignUpFieldFormBinding(rootView, additionalInformation, clearFieldButton, field,
          fieldHint, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SignUpFieldFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // bind searches parent rather than a fresh root, so if the same parent holds a second copy of
    // this form, findViewById may return views belonging to the first copy.
    inflater.inflate(R.layout.view_sign_up_field_form, parent);
    return SignUpFieldFormBinding.bind(parent);
  }
}
