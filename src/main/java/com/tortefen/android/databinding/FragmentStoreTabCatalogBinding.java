/*
 * Binds the store catalog tab layout, which holds a SwipeRefreshLayout, a WebView and a
 * ProgressBar under a ConstraintLayout root. inflate builds the tree unattached, attaches it to
 * parent only on request, and passes the root to bind. bind looks the views up in the order
 * refresh layout, web view, progress bar. It stops at the first absent one with a
 * NullPointerException naming it.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.tortefen.android.R;

/**
 * Binds fragment_store_tab_catalog: the catalog web page with pull-to-refresh.
 */
public final class FragmentStoreTabCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentStoreTabCatalogBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull WebView webView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreTabCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreTabCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the return value the layout root that bind expects, even when
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_store_tab_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreTabCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches all descendants of rootView, so these views need not be its direct
      // children.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentStoreTabCatalogBinding((ConstraintLayout) rootView, refreshLayout, webView, progressBar);
    }
    // Example: refreshLayout and webView found but progressBar absent leaves id at
    // R.id.progressBar, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
