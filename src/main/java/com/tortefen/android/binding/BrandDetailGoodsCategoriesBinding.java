/*
 * Binds the carousel and more button of view_brand_detail_goods_categories, whose views are added
 * directly into a caller-supplied parent rather than under a root of their own. inflate adds them
 * and then binds against the parent; bind can also be called on any view that already contains
 * both IDs.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailGoodsCategoriesCarousel;

import java.util.Objects;

public final class BrandDetailGoodsCategoriesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BrandDetailGoodsCategoriesCarousel carousel;

  @NonNull
  public final ImageView moreButton;

  private BrandDetailGoodsCategoriesBinding(@NonNull View rootView,
      @NonNull BrandDetailGoodsCategoriesCarousel carousel, @NonNull ImageView moreButton) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandDetailGoodsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are attached to it and it becomes the
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_brand_detail_goods_categories, parent);
    // Binding runs on parent, so getRoot returns the parent and lookups search everything under
    // it, not only the newly inflated views.
    return BrandDetailGoodsCategoriesBinding.bind(parent);
  }

  @NonNull
  public static BrandDetailGoodsCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // If carousel is missing, id stays R.id.carousel and moreButton is never looked up, so the
    // error names the carousel.
    missingId: {
      id = R.id.carousel;
      BrandDetailGoodsCategoriesCarousel carousel = rootView.findViewById(id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      return new BrandDetailGoodsCategoriesBinding(rootView, carousel, moreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
