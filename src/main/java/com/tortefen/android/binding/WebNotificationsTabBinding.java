/*
 * Gives a notifications tab layout typed access to its toolbar, cart and search buttons,
 * pull-to-refresh container and web view. inflate builds the layout without attaching, optionally
 * adds it to parent, then bind looks up the five views in order and wraps them with the root
 * LinearLayout.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.webview.NestedScrollWebView;
import com.tortefen.ui.component.CartButton;

public final class WebNotificationsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollWebView webView;

  private WebNotificationsTabBinding(@NonNull LinearLayout rootView, @NonNull CartButton cartButton,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView searchButton,
      @NonNull Toolbar toolbar, @NonNull NestedScrollWebView webView) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.refreshLayout = refreshLayout;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebNotificationsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters while keeping the
    // inflated view as the result that bind receives.
    View root = inflater.inflate(R.layout.fragment_web_notifications_tab, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent even though the
      // parameter is marked Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebNotificationsTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cartButton, refreshLayout, searchButton, toolbar, webView; id is overwritten
    // before each, so the error names the first one missing, for example refreshLayout if
    // cartButton resolves but refreshLayout does not.
    missingId: {
      id = R.id.cartButton;
      CartButton cartButton = rootView.findViewById(id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      NestedScrollWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all five views are found; a root of another type throws
      // ClassCastException here.
      return new WebNotificationsTabBinding((LinearLayout) rootView, cartButton, refreshLayout,
          searchButton, toolbar, webView);
    }
    // The numeric ID is turned into its resource name for the message, and the
    // NullPointerException propagates to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
