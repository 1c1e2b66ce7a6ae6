/*
 * Binds a text form, a label, input field and error message laid out against a Guideline, whose
 * layout inflates straight into a caller-given parent. inflate attaches the children to that
 * parent and binds the parent, so getRoot() returns it. bind checks the four ids in order and
 * throws on the first missing one.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ViewTextFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatEditText formField;

  @NonNull
  public final AppCompatTextView formLabel;

  @NonNull
  public final Guideline formLabelGuideline;

  private ViewTextFormBinding(@NonNull View rootView, @NonNull AppCompatTextView errorMessage,
      @NonNull AppCompatEditText formField, @NonNull AppCompatTextView formLabel,
      @NonNull Guideline formLabelGuideline) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.formField = formField;
    this.formLabel = formLabel;
    this.formLabelGuideline = formLabelGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The children go into parent directly with no wrapping root, which is why bind is called on
    // parent next.
    inflater.inflate(R.layout.view_text_form, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // errorMessage is looked up first, so if every view is missing the exception names
      // id/errorMessage.
      id = R.id.errorMessage;
      AppCompatTextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.formField;
      AppCompatEditText formField = rootView.findViewById(id);
      if (formField == null) {
        break missingId;
      }

      id = R.id.formLabel;
      AppCompatTextView formLabel = rootView.findViewById(id);
      if (formLabel == null) {
        break missingId;
      }

      id = R.id.formLabelGuideline;
      // The Guideline is required here too, even though it only positions other views.
      Guideline formLabelGuideline = rootView.findViewById(id);
      if (formLabelGuideline == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any View type works as the root.
      return new ViewTextFormBinding(rootView, errorMessage, formField, formLabel,
          formLabelGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
