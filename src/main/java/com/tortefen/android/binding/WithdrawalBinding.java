/*
 * Binds the withdrawal layout's views to typed final fields. inflate creates the layout under an
 * optional parent and passes its root to bind. bind looks up seven required children by ID, casts
 * each to its declared type and builds the binding. The root must be a ConstraintLayout. A missing
 * ID stops bind at that point and throws with the ID's resource name, so callers get either every
 * field non-null or an exception.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.webview.StateDeliverWebView;

public final class WithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agreementTextView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView remainRealBalanceView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Held as the custom StateDeliverWebView type, so the view under R.id.webView must be that class
   * or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final StateDeliverWebView webView;

  @NonNull
  public final AppCompatButton withdrawalButton;

  private WithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agreementTextView, @NonNull AppCompatCheckBox checkBox,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView remainRealBalanceView,
      @NonNull Toolbar toolbar, @NonNull StateDeliverWebView webView,
      @NonNull AppCompatButton withdrawalButton) {
    this.rootView = rootView;
    this.agreementTextView = agreementTextView;
    this.checkBox = checkBox;
    this.progressBar = progressBar;
    this.remainRealBalanceView = remainRealBalanceView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.withdrawalButton = withdrawalButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot set to false, so parent only supplies layout parameters, then adds
   * the root by hand when attachToParent is true. parent may be null only when attachToParent is
   * false, because addView is called on it otherwise.
   */
  @NonNull
  public static WithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before every lookup, so the first missing view leaves the labeled block with its
   * own ID still in id. For example, if toolbar is absent, the lookups from agreementTextView
   * through remainRealBalanceView succeed, webView and withdrawalButton are never looked up, and
   * the message names toolbar's resource.
   */
  @NonNull
  public static WithdrawalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreementTextView;
      AppCompatTextView agreementTextView = (AppCompatTextView) rootView.findViewById(id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remainRealBalanceView;
      AppCompatTextView remainRealBalanceView = (AppCompatTextView) rootView.findViewById(id);
      if (remainRealBalanceView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      StateDeliverWebView webView = (StateDeliverWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.withdrawalButton;
      AppCompatButton withdrawalButton = (AppCompatButton) rootView.findViewById(id);
      if (withdrawalButton == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException even when every ID is present.
      return new WithdrawalBinding((ConstraintLayout) rootView, agreementTextView, checkBox,
          progressBar, remainRealBalanceView, toolbar, webView, withdrawalButton);
    }
    // getResourceName gives the failing ID in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
