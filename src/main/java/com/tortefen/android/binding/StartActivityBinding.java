/*
 * Binds the start screen's ConstraintLayout: a login container, a progress bar, an email sign-in
 * text view, and card views for email sign-up and for Facebook, Google, Kakao and Twitter sign-in.
 * The one-argument inflate is for use with no container, and the three-argument form is for
 * inflation into one. Both feed bind, which resolves eight children in a fixed order and throws
 * naming the first id it cannot find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class StartActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Unlike the other sign-in entries this is a plain TextView, not a CardView, so the layout must
   * keep that type.
   */
  @NonNull
  public final TextView signInWithEmail;

  @NonNull
  public final CardView signInWithFacebook;

  @NonNull
  public final CardView signInWithGoogle;

  @NonNull
  public final CardView signInWithKakao;

  @NonNull
  public final CardView signInWithTwitter;

  @NonNull
  public final CardView signUpWithEmail;

  private StartActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loginContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView signInWithEmail, @NonNull CardView signInWithFacebook,
      @NonNull CardView signInWithGoogle, @NonNull CardView signInWithKakao,
      @NonNull CardView signInWithTwitter, @NonNull CardView signUpWithEmail) {
    this.rootView = rootView;
    this.loginContainer = loginContainer;
    this.progressBar = progressBar;
    this.signInWithEmail = signInWithEmail;
    this.signInWithFacebook = signInWithFacebook;
    this.signInWithGoogle = signInWithGoogle;
    this.signInWithKakao = signInWithKakao;
    this.signInWithTwitter = signInWithTwitter;
    this.signUpWithEmail = signUpWithEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from a container and attaching is
    // skipped. attachToParent must be false here, because true would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    // The root joins parent after inflation but before bind validates it, so a failing bind leaves
    // an attached but unbound root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and the first null stops the search, so ids later in this
      // list are not checked in that call.
      id = R.id.loginContainer;
      LinearLayout loginContainer = rootView.findViewById(id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInWithEmail;
      TextView signInWithEmail = rootView.findViewById(id);
      if (signInWithEmail == null) {
        break missingId;
      }

      id = R.id.signInWithFacebook;
      CardView signInWithFacebook = rootView.findViewById(id);
      if (signInWithFacebook == null) {
        break missingId;
      }

      id = R.id.signInWithGoogle;
      CardView signInWithGoogle = rootView.findViewById(id);
      if (signInWithGoogle == null) {
        break missingId;
      }

      id = R.id.signInWithKakao;
      CardView signInWithKakao = rootView.findViewById(id);
      if (signInWithKakao == null) {
        break missingId;
      }

      id = R.id.signInWithTwitter;
      CardView signInWithTwitter = rootView.findViewById(id);
      if (signInWithTwitter == null) {
        break missingId;
      }

      id = R.id.signUpWithEmail;
      CardView signUpWithEmail = rootView.findViewById(id);
      if (signUpWithEmail == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise ClassCastException is thrown after
      // all eight lookups pass.
      return new StartActivityBinding((ConstraintLayout) rootView, loginContainer, progressBar,
          signInWithEmail, signInWithFacebook, signInWithGoogle, signInWithKakao, signInWithTwitter,
          signUpWithEmail);
    }
    // For example, with signInWithKakao missing, the message reads Missing required view with ID:
    // followed by package:id/signInWithKakao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
