/*
 * Holds direct references to the views of the fragment_brand_detail layout, whose root is a
 * CoordinatorLayout. Callers either call inflate, which builds the view tree and hands it to bind,
 * or call bind on a tree they already have. bind looks up each required child by ID and returns a
 * binding only when all nine are present. Every field is final, so one binding reflects one view
 * tree for its whole life.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailGoodsCategories;

public final class BrandDetailFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Looked up by R.id.goodsCategoryStickyHeader, so the field name and the layout ID differ;
   * search the layout by the ID, not the field name.
   */
  @NonNull
  public final BrandDetailGoodsCategories goodsCategories;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Found by R.id.toastAnchorView and declared as plain View, so any view class under that ID
   * satisfies the lookup.
   */
  @NonNull
  public final View toastAnchor;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarBrandName;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  private BrandDetailFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull BrandDetailGoodsCategories goodsCategories,
      @NonNull ProgressBar loadingIndicator, @NonNull ImageView searchButton,
      @NonNull ImageView shareButton, @NonNull View toastAnchor, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarBrandName, @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.goodsCategories = goodsCategories;
    this.loadingIndicator = loadingIndicator;
    this.searchButton = searchButton;
    this.shareButton = shareButton;
    this.toastAnchor = toastAnchor;
    this.toolbar = toolbar;
    this.toolbarBrandName = toolbarBrandName;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching; attaching happens separately below. When attachToParent is true the
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_brand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first missing view; for example, if toolbar is absent, id is
    // R.id.toolbar, the later lookups are skipped, and the message ends with that ID's resource
    // name.
    missingId: {
      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.goodsCategoryStickyHeader;
      BrandDetailGoodsCategories goodsCategories = rootView.findViewById(id);
      if (goodsCategories == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toastAnchorView;
      View toastAnchor = rootView.findViewById(id);
      if (toastAnchor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBrandName;
      TextView toolbarBrandName = rootView.findViewById(id);
      if (toolbarBrandName == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout; another root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new BrandDetailFragmentBinding((CoordinatorLayout) rootView, recyclerView,
          goodsCategories, loadingIndicator, searchButton, shareButton, toastAnchor, toolbar,
          toolbarBrandName, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
