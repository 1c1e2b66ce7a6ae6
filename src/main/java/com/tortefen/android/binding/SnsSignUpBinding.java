/*
 * Binds the SNS sign-up screen, whose ConstraintLayout root holds a step flipper, a progress bar
 * with a text indicator, next and skip buttons, and a toolbar. The single-argument inflate
 * delegates to the three-argument form with no parent, which inflates detached and attaches only
 * on request. bind then resolves each child by id and keeps the root under two fields.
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

public final class SnsSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton nextButton;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by a lookup, so no
   * id is checked for it.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar signUpProgress;

  @NonNull
  public final AppCompatTextView signUpProgressIndicator;

  @NonNull
  public final SignUpStepFlipper signUpStepFlipper;

  @NonNull
  public final BaseButton skipButton;

  @NonNull
  public final Toolbar toolbar;

  private SnsSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton nextButton,
      @NonNull ConstraintLayout layout, @NonNull ProgressBar signUpProgress,
      @NonNull AppCompatTextView signUpProgressIndicator,
      @NonNull SignUpStepFlipper signUpStepFlipper, @NonNull BaseButton skipButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.layout = layout;
    this.signUpProgress = signUpProgress;
    this.signUpProgressIndicator = signUpProgressIndicator;
    this.signUpStepFlipper = signUpStepFlipper;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the inflated root gets no layout params from a
    // container and is never added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sns_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nextButton;
      ProgressButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // This cast runs after nextButton is found but before the other lookups. A root that is not
      // a ConstraintLayout therefore throws ClassCastException before any missing-view error for
      // signUpProgress or later ids.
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

      id = R.id.signUpStepFlipper;
      SignUpStepFlipper signUpStepFlipper = rootView.findViewById(id);
      if (signUpStepFlipper == null) {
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

      // Casting rootView again yields the object already held in layout, so rootView and layout
      // always refer to one view.
      return new SnsSignUpBinding((ConstraintLayout) rootView, nextButton, layout, signUpProgress,
          signUpProgressIndicator, signUpStepFlipper, skipButton, toolbar);
    }
    // Only the first missing id is reported, in the order nextButton, signUpProgress,
    // signUpProgressIndicator, signUpStepFlipper, skipButton, toolbar. Adding that view may reveal
    // the next missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
