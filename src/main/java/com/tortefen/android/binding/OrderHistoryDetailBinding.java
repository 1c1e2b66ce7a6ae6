/*
 * Builds the order history detail screen, whose ConstraintLayout root holds a ProgressBar, a
 * Toolbar and a StateDeliverWebView, and binds those three views into fields. The one-argument
 * inflate delegates with no parent and no attachment; both overloads end in bind. bind resolves
 * the three ids in order and throws a NullPointerException naming the first one missing. The root
 * is cast only after every view is found.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.webview.StateDeliverWebView;

/**
 * A view binding for the layout resource {@code activity_order_history_detail.xml}.
 */
public final class OrderHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final Toolbar tToolbar;

  @NonNull
  public final StateDeliverWebView webView;

  private OrderHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoadingIndicator, @NonNull Toolbar tToolbar,
      @NonNull StateDeliverWebView webView) {
    this.rootView = rootView;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.tToolbar = tToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied, and the caller must attach the
   * view itself.
   */
  @NonNull
  public static OrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent feeds layout params only. addView attaches the root when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static OrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.pbLoadingIndicator;
      ProgressBar pbLoadingIndicator = rootView.findViewById(id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      // The toolbar is looked up by the underscored id t_toolbar, while its field is named
      // tToolbar.
      id = R.id.t_toolbar;
      Toolbar tToolbar = rootView.findViewById(id);
      if (tToolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      StateDeliverWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all three lookups, so a wrong root type surfaces
      // as ClassCastException only when every view exists.
      return new OrderHistoryDetailBinding((ConstraintLayout) rootView, pbLoadingIndicator,
          tToolbar, webView);
    }
    // Puts the missing id's resource name into the message. If only the web view is absent, for
    // example, the name ends in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
