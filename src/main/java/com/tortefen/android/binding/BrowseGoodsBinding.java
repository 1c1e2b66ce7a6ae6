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

/**
 * Holds the views of R.layout.fragment_browse_goods; bind guarantees none of them is null.
 */
public final class BrowseGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StoreHomeCatalogsHashtagCarousel catalogsHashtagHeader;

  @NonNull
  public final EpoxyRecyclerView epoxyRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private BrowseGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull StoreHomeCatalogsHashtagCarousel catalogsHashtagHeader,
      @NonNull EpoxyRecyclerView epoxyRecycler, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.catalogsHashtagHeader = catalogsHashtagHeader;
    this.epoxyRecycler = epoxyRecycler;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, then addView below, so the parent only supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.fragment_browse_goods, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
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
      // Field and id names differ: the header is looked up as catalogsHashtagStickyHeader, the
      // list as epoxyRecyclerView and the refresh layout as swipeRefreshLayout. Renaming either
      // side must keep them in step.
      id = R.id.catalogsHashtagStickyHeader;
      StoreHomeCatalogsHashtagCarousel catalogsHashtagHeader = (StoreHomeCatalogsHashtagCarousel) rootView.findViewById(id);
      if (catalogsHashtagHeader == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecycler = (EpoxyRecyclerView) rootView.findViewById(id);
      if (epoxyRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new BrowseGoodsBinding((FrameLayout) rootView, catalogsHashtagHeader, epoxyRecycler,
          progressBar, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
