/*
 * Binds the three views of a profile edit field: a title of the app's EditProfileTitle type, an
 * AppCompatEditText input and an AppCompatTextView for error text. inflate attaches the layout to
 * the given parent and binds that parent, so getRoot returns the parent. bind looks up
 * error_message, input and title in that order and throws a NullPointerException naming the first
 * id it cannot find.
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
import com.tortefen.android.feature.profile.editprofile.EditProfileTitle;

import java.util.Objects;

public final class EditProfileEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final EditProfileTitle title;

  private EditProfileEditTextBinding(@NonNull View rootView,
      @NonNull AppCompatTextView errorMessage, @NonNull AppCompatEditText input,
      @NonNull EditProfileTitle title) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflated children are added to parent, which is why bind(parent) can find them without
    // using the inflater's return value.
    inflater.inflate(R.layout.view_edit_profile_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static EditProfileEditTextBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order error_message, input, title. If both input and title are missing,
      // only input is reported.
      id = R.id.error_message;
      AppCompatTextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.title;
      EditProfileTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new EditProfileEditTextBinding(rootView, errorMessage, input, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable identifier instead of an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
