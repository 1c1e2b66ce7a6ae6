/*
 * Binds the activity_search_result layout: a ConstraintLayout root with a search toolbar, a tab
 * layout, a line under the tabs and a tab view pager. The one-argument inflate forwards a null
 * parent and no attach, which suits a top-level content view. The three-argument form inflates
 * without attaching, adds to the parent only on request, and then bind resolves the four views by
 * id. Lookups stop at the first missing id, and the exception names it.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.search.components.SearchResultToolbar;
import com.tortefen.android.feature.shared.components.MenuTabLayout;
import com.tortefen.android.feature.shared.components.TabViewPager;

/**
 * The binding class for the layout file res/layout/activity_search_result.xml.
 */
public final class SearchResultActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.v_tab_bottom_line, so the field name and the id differ.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final TabViewPager vpContentsPager;

  @NonNull
  public final MenuTabLayout mtlSearchTab;

  @NonNull
  public final SearchResultToolbar srtSearchToolbar;

  /**
   * Parameter order differs from field order. The tab layout and toolbar come first, then the
   * bottom line and the pager, matching the lookup order in bind.
   */
  private SearchResultActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuTabLayout mtlSearchTab, @NonNull SearchResultToolbar srtSearchToolbar,
      @NonNull View bottomLineView, @NonNull TabViewPager vpContentsPager) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.vpContentsPager = vpContentsPager;
    this.mtlSearchTab = mtlSearchTab;
    this.srtSearchToolbar = srtSearchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the inflated root gets no parent layout params and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.mtl_search_tab;
      MenuTabLayout mtlSearchTab = rootView.findViewById(id);
      if (mtlSearchTab == null) {
        break missingId;
      }

      id = R.id.srt_search_toolbar;
      SearchResultToolbar srtSearchToolbar = rootView.findViewById(id);
      if (srtSearchToolbar == null) {
        break missingId;
      }

      id = R.id.v_tab_bottom_line;
      View bottomLineView = rootView.findViewById(id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.vp_contents_pager;
      TabViewPager vpContentsPager = rootView.findViewById(id);
      if (vpContentsPager == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException.
      return new SearchResultActivityBinding((ConstraintLayout) rootView, mtlSearchTab, srtSearchToolbar,
          bottomLineView, vpContentsPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
