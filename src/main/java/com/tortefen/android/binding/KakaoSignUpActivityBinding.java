/*
 * Holds typed references to the root ConstraintLayout of the activity_kakao_sign_up layout, its
 * toolbar, a progress button and a sign-up form view. Either inflate overload creates the tree and
 * passes its root to bind, which finds each child by ID and throws, naming the first missing ID,
 * when a child is absent. The contentLayout field is not looked up at all but is the root itself,
 * so it and getRoot return the same object.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.intro.SignUpFieldFormView;
import com.tortefen.android.feature.shared.components.ProgressButton;

public final class KakaoSignUpActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton doneButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SignUpFieldFormView userNameForm;

  private KakaoSignUpActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton doneButton, @NonNull ConstraintLayout contentLayout,
      @NonNull Toolbar toolbar, @NonNull SignUpFieldFormView userNameForm) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.userNameForm = userNameForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KakaoSignUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KakaoSignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kakao_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KakaoSignUpActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.doneButton;
      ProgressButton doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      // The root doubles as contentLayout without a lookup, so this cast runs before the toolbar
      // and form checks. A root that is not a ConstraintLayout throws ClassCastException here,
      // even if later views are missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userNameForm;
      SignUpFieldFormView userNameForm = rootView.findViewById(id);
      if (userNameForm == null) {
        break missingId;
      }

      // The second cast repeats the first on the same view, so rootView and contentLayout always
      // refer to one object.
      return new KakaoSignUpActivityBinding((ConstraintLayout) rootView, doneButton, contentLayout,
          toolbar, userNameForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
