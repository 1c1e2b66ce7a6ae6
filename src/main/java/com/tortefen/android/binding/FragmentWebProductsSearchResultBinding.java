/*
 * Wraps the fragment_web_products_search_result layout, a ConstraintLayout holding a
 * SearchResultWebView, a ProgressBar and a WhiteToastView. inflate builds the layout and delegates
 * to bind. bind resolves the three views by id and returns the binding, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class FragmentWebProductsSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchResultWebView nwvSearchProductsWeb;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final WhiteToastView toastView;

  private FragmentWebProductsSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchResultWebView nwvSearchProductsWeb, @NonNull ProgressBar pbLoadingIndicator,
      @NonNull WhiteToastView toastView) {
    this.rootView = rootView;
    this.nwvSearchProductsWeb = nwvSearchProductsWeb;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.toastView = toastView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebProductsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent, if given, only shapes the root's layout params
    // until addView runs.
    View root = inflater.inflate(R.layout.fragment_web_products_search_result, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebProductsSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.nwv_search_products_web;
      SearchResultWebView nwvSearchProductsWeb = rootView.findViewById(id);
      if (nwvSearchProductsWeb == null) {
        break missingId;
      }

      id = R.id.pb_loading_indicator;
      ProgressBar pbLoadingIndicator = rootView.findViewById(id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      // The id here is wtv_toast, not a form of the field name toastView, so renaming either side
      // means changing this lookup to match.
      id = R.id.wtv_toast;
      WhiteToastView toastView = rootView.findViewById(id);
      if (toastView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three views are found, so a wrong root
      // type shows up as ClassCastException rather than as the missing-view error.
      return new FragmentWebProductsSearchResultBinding((ConstraintLayout) rootView, nwvSearchProductsWeb,
          pbLoadingIndicator, toastView);
    }
    // Reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
