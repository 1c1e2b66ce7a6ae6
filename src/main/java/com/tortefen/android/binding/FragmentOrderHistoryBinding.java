/*
 * Binds the order-history fragment's views under a FrameLayout root: a progress bar, a
 * swipe-refresh layout and a StateDeliverWebView. inflate creates fragment_order_history,
 * optionally adds it to parent, and passes the root to bind. bind finds each id in turn and throws
 * a NullPointerException naming the first one it can't find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.webview.StateDeliverWebView;

public final class FragmentOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final StateDeliverWebView webView;

  private FragmentOrderHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbLoadingIndicator, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull StateDeliverWebView webView) {
    this.rootView = rootView;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root. Passing parent still lets
    // the root's layout params be built for that container. A non-null parent is required only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbLoadingIndicator;
      ProgressBar pbLoadingIndicator = rootView.findViewById(id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      // The result is cast to StateDeliverWebView on assignment, so a view of another class under
      // this id throws ClassCastException rather than failing the null check.
      StateDeliverWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentOrderHistoryBinding((FrameLayout) rootView, pbLoadingIndicator,
          swipeRefreshLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
