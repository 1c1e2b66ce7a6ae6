/*
 * Binds the fragment_web_search_result_all layout, whose root is a ConstraintLayout, to a search
 * result web view, a loading progress bar and a toast view. inflate creates the layout unattached,
 * adds it to the parent only when asked, and passes the root to bind. bind looks up the three
 * views by id in a fixed order. It throws NullPointerException naming the first id it cannot find,
 * so a binding is only built when all three exist.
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

public final class WebSearchResultAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names differ from their ids: nwvSearchAllWeb is looked up by nwv_search_all_web,
   * pbLoadingIndicator by pb_loading_indicator, and toast by wtv_toast.
   */
  @NonNull
  public final SearchResultWebView nwvSearchAllWeb;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final WhiteToastView toast;

  private WebSearchResultAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchResultWebView nwvSearchAllWeb, @NonNull ProgressBar pbLoadingIndicator,
      @NonNull WhiteToastView toast) {
    this.rootView = rootView;
    this.nwvSearchAllWeb = nwvSearchAllWeb;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.toast = toast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebSearchResultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the inflater never attaches the root. The addView
    // below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.fragment_web_search_result_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebSearchResultAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nwv_search_all_web;
      SearchResultWebView nwvSearchAllWeb = rootView.findViewById(id);
      if (nwvSearchAllWeb == null) {
        break missingId;
      }

      id = R.id.pb_loading_indicator;
      ProgressBar pbLoadingIndicator = rootView.findViewById(id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      // The id here is wtv_toast, not toast. Renaming the id in the layout without changing this
      // line makes bind throw for it.
      id = R.id.wtv_toast;
      WhiteToastView toast = rootView.findViewById(id);
      if (toast == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type fails this cast with
      // ClassCastException after all three lookups succeed.
      return new WebSearchResultAllBinding((ConstraintLayout) rootView, nwvSearchAllWeb,
          pbLoadingIndicator, toast);
    }
    // id holds the id of the failed lookup. If the web view is found but the progress bar is not,
    // the message names pb_loading_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
