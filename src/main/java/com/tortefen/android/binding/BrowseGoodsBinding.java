/*
 * Binds the browse-goods screen layout, a FrameLayout root holding a hashtag carousel header, an
 * Epoxy list, a progress bar and a swipe-refresh layout, to typed fields. inflate builds the
 * layout, optionally adds it to a parent and hands the new root to bind. bind finds each child by
 * id in a fixed order and builds the binding only when all four exist. The first absent id ends
 * the search and is reported by name in a NullPointerException.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.android.feature.shop.home.epoxy.StoreHomeCatalogsHashtagCarousel;

public final class BrowseGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StoreHomeCatalogsHashtagCarousel catalogsHashtagStickyHeader;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private BrowseGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull StoreHomeCatalogsHashtagCarousel catalogsHashtagStickyHeader,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.catalogsHashtagStickyHeader = catalogsHashtagStickyHeader;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters, and attaching happens
    // below so that root is the layout's own top view rather than parent. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_browse_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.catalogsHashtagStickyHeader;
      StoreHomeCatalogsHashtagCarousel catalogsHashtagStickyHeader = (StoreHomeCatalogsHashtagCarousel) rootView.findViewById(id);
      if (catalogsHashtagStickyHeader == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found, so a root of
      // another type surfaces as a ClassCastException rather than as a missing-id error.
      return new BrowseGoodsBinding((FrameLayout) rootView, catalogsHashtagStickyHeader, epoxyRecyclerView,
          progressBar, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
