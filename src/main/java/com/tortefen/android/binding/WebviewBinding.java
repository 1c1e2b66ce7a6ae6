/*
 * Binds the web-view screen: a ConstraintLayout root with a toolbar, a share button, a progress
 * bar, a swipe-refresh layout and a StateDeliverWebView. The one-argument inflate delegates to the
 * three-argument one with no parent. That one inflates unattached, adds the root to parent on
 * request and passes it to bind. bind looks up the five views in a fixed order and returns the
 * binding only when every lookup succeeds; otherwise it throws a NullPointerException with the
 * first missing id's name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.webview.StateDeliverWebView;

public final class WebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StateDeliverWebView webView;

  private WebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView shareButton,
      @NonNull Toolbar toolbar, @NonNull StateDeliverWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The order matters only for the message: progress bar, refresh layout, share button,
      // toolbar, web view. With the toolbar and web view both missing, the exception names
      // toolbar.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = (ImageView) rootView.findViewById(id);
      if (shareButton == null) {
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

      // Casting the root last means a root that is not a ConstraintLayout passes every id check
      // and then throws ClassCastException.
      return new WebviewBinding((ConstraintLayout) rootView, progressBar, refreshLayout, shareButton,
          toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
