/*
 * Binds the fragment_old_home layout, whose SwipeRefreshLayout root holds a web view and an error
 * box with a message and a refresh icon. inflate builds the tree without attaching it, adds it to
 * the parent only on request, and passes it to bind. bind looks up the child views by id and
 * reuses the root itself as the swipe-refresh field. A missing child, or a root of another type,
 * stops binding with an exception.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.webview.NestedScrollWebView;

/**
 * The binding class for the layout file res/layout/fragment_old_home.xml.
 */
public final class OldHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout errorBox;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatImageView refreshIcon;

  /**
   * Refers to the same object as rootView, because bind fills both fields from the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollWebView webView;

  private OldHomeFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout errorBox, @NonNull AppCompatTextView errorMessage,
      @NonNull AppCompatImageView refreshIcon, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull NestedScrollWebView webView) {
    this.rootView = rootView;
    this.errorBox = errorBox;
    this.errorMessage = errorMessage;
    this.refreshIcon = refreshIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent can supply layout params while addView runs separately.
    // That means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_old_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Four ids are looked up: errorBox, errorMessage, refreshIcon and webView. swipeRefreshLayout
    // needs no lookup because it is the root.
    missingId: {
      id = R.id.errorBox;
      LinearLayout errorBox = rootView.findViewById(id);
      if (errorBox == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.refreshIcon;
      AppCompatImageView refreshIcon = rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      // The root is cast directly rather than found by id. A root that is not a SwipeRefreshLayout
      // throws ClassCastException here, before webView is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.webView;
      NestedScrollWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The same root is passed twice: once as the private root and once as the public
      // swipeRefreshLayout field.
      return new OldHomeFragmentBinding((SwipeRefreshLayout) rootView, errorBox, errorMessage,
          refreshIcon, swipeRefreshLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
