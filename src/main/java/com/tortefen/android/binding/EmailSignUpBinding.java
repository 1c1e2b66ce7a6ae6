/*
 * Binds the email sign-up screen layout, whose root is a ConstraintLayout. Either inflate overload
 * creates a detached view tree, optionally adds it to a parent and passes its root to bind. bind
 * looks up six child views by ID in a fixed order, reuses the root as the layout field and returns
 * a holder of final fields. If any child is absent, binding stops at the first miss and throws
 * with that view's resource name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.intro.SignUpStepFlipper;
import com.tortefen.android.feature.shared.components.BaseButton;
import com.tortefen.android.feature.shared.components.ProgressButton;

public final class EmailSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton nextButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar signUpProgress;

  @NonNull
  public final AppCompatTextView signUpProgressIndicator;

  @NonNull
  public final SignUpStepFlipper stepFlipper;

  @NonNull
  public final BaseButton skipButton;

  @NonNull
  public final Toolbar toolbar;

  private EmailSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton nextButton,
      @NonNull ConstraintLayout layout, @NonNull ProgressBar signUpProgress,
      @NonNull AppCompatTextView signUpProgressIndicator, @NonNull SignUpStepFlipper stepFlipper,
      @NonNull BaseButton skipButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.layout = layout;
    this.signUpProgress = signUpProgress;
    this.signUpProgressIndicator = signUpProgressIndicator;
    this.stepFlipper = stepFlipper;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent-derived layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root; attaching happens
    // only in the explicit addView below.
    View root = inflater.inflate(R.layout.activity_email_sign_up, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailSignUpBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.nextButton;
      ProgressButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // layout and rootView are the same object; the cast throws ClassCastException if bind is
      // handed a view that is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.signUpProgress;
      ProgressBar signUpProgress = rootView.findViewById(id);
      if (signUpProgress == null) {
        break missingId;
      }

      id = R.id.signUpProgressIndicator;
      AppCompatTextView signUpProgressIndicator = rootView.findViewById(id);
      if (signUpProgressIndicator == null) {
        break missingId;
      }

      // The field is named stepFlipper but the lookup uses the layout ID signUpStepFlipper, so a
      // rename in the layout must change this ID, not the field.
      id = R.id.signUpStepFlipper;
      SignUpStepFlipper stepFlipper = rootView.findViewById(id);
      if (stepFlipper == null) {
        break missingId;
      }

      id = R.id.skipButton;
      BaseButton skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new EmailSignUpBinding((ConstraintLayout) rootView, nextButton, layout, signUpProgress,
          signUpProgressIndicator, stepFlipper, skipButton, toolbar);
    }
    // id holds the first ID whose lookup failed; with signUpProgress absent, the message names
    // signUpProgress and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
