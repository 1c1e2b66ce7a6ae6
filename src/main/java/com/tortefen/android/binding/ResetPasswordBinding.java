/*
 * Holds the reset-password screen's toolbar, done button and three password inputs for the
 * current, new and confirmed values. Callers either inflate the activity layout, optionally
 * attaching it to a parent, or hand an existing root to bind. bind looks up five ids under the
 * root, throws on the first one that is absent, and then requires the root to be a LinearLayout.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.ResetPasswordEditText;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ResetPasswordEditText confirmPassword;

  @NonNull
  public final ResetPasswordEditText currentPassword;

  @NonNull
  public final ImageButton doneButton;

  @NonNull
  public final ResetPasswordEditText newPassword;

  @NonNull
  public final Toolbar toolbar;

  private ResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ResetPasswordEditText confirmPassword,
      @NonNull ResetPasswordEditText currentPassword, @NonNull ImageButton doneButton,
      @NonNull ResetPasswordEditText newPassword, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.currentPassword = currentPassword;
    this.doneButton = doneButton;
    this.newPassword = newPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is a shortcut for inflating with no parent and no attaching. With a null parent, the
   * root's layout_ attributes have no parent to be resolved against.
   */
  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is decided only by attachToParent below.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, so confirmPassword is checked before currentPassword and
      // newPassword, and a layout missing every input reports confirmPassword.
      id = R.id.confirmPassword;
      ResetPasswordEditText confirmPassword = (ResetPasswordEditText) rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      ResetPasswordEditText currentPassword = (ResetPasswordEditText) rootView.findViewById(id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.doneButton;
      ImageButton doneButton = (ImageButton) rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.newPassword;
      ResetPasswordEditText newPassword = (ResetPasswordEditText) rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five lookups succeed, so a root of another
      // class throws ClassCastException instead of the missing-view error.
      return new ResetPasswordBinding((LinearLayout) rootView, confirmPassword, currentPassword,
          doneButton, newPassword, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
