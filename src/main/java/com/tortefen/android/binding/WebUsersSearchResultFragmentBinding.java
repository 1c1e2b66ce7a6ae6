/*
 * Exposes the search web view, loading progress bar and WhiteToastView of
 * fragment_web_users_search_result, a ConstraintLayout-rooted layout. inflate creates the tree and
 * passes it to bind, which finds the three children by ID and throws naming the first absent one.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.search.searchresult.SearchResultWebView;
import com.tortefen.android.feature.shared.components.WhiteToastView;

public final class WebUsersSearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the snake_case IDs in camel case, except toast, which comes from
   * R.id.wtv_toast.
   */
  @NonNull
  public final SearchResultWebView nwvSearchUsersWeb;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final WhiteToastView toast;

  private WebUsersSearchResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchResultWebView nwvSearchUsersWeb, @NonNull ProgressBar pbLoadingIndicator,
      @NonNull WhiteToastView toast) {
    this.rootView = rootView;
    this.nwvSearchUsersWeb = nwvSearchUsersWeb;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.toast = toast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebUsersSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_users_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebUsersSearchResultFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Order is web view, progress bar, toast; if the web view is missing, id stays
    // R.id.nwv_search_users_web and the other two are never searched.
    missingId: {
      id = R.id.nwv_search_users_web;
      SearchResultWebView nwvSearchUsersWeb = rootView.findViewById(id);
      if (nwvSearchUsersWeb == null) {
        break missingId;
      }

      id = R.id.pb_loading_indicator;
      ProgressBar pbLoadingIndicator = rootView.findViewById(id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.wtv_toast;
      WhiteToastView toast = rootView.findViewById(id);
      if (toast == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all three lookups succeed.
      return new WebUsersSearchResultFragmentBinding((ConstraintLayout) rootView, nwvSearchUsersWeb,
          pbLoadingIndicator, toast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
