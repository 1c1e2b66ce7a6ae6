/*
 * Binds the login-history screen: a ConstraintLayout root with a toolbar, a title and a subtitle,
 * and an email label and value inside a credential container. inflate creates the layout without
 * attaching it, adds it to parent only when asked, and passes the new root to bind. bind finds the
 * six views by id in a fixed order and constructs the binding only when all of them are present.
 * The first absent view is reported by its resource name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class LoginHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout credentialContainer;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  private LoginHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout credentialContainer, @NonNull AppCompatTextView email,
      @NonNull AppCompatTextView emailLabel, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.credentialContainer = credentialContainer;
    this.email = email;
    this.emailLabel = emailLabel;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent, if non-null, still supplies
    // layout parameters. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_login_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run credential container, email, email label, subtitle, title, toolbar. If, for
      // example, both email and toolbar are absent, the exception names email, because the block
      // exits at the first miss.
      id = R.id.credentialContainer;
      LinearLayout credentialContainer = (LinearLayout) rootView.findViewById(id);
      if (credentialContainer == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = (AppCompatTextView) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      AppCompatTextView emailLabel = (AppCompatTextView) rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = (AppCompatTextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups succeed, so a root of
      // another type fails with ClassCastException instead of a missing-id message.
      return new LoginHistoryBinding((ConstraintLayout) rootView, credentialContainer, email,
          emailLabel, subTitle, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
