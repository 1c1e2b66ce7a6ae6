/*
 * Declares a chainable configuration contract that the catalogs carousel model implements. Each
 * setter returns the builder, so the id, child models, padding, fixed size and visible item count
 * can be chained in one expression.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

public interface BrandDetailCatalogsCarouselModelBuilder {
  BrandDetailCatalogsCarouselModelBuilder id(@Nullable CharSequence id);

  BrandDetailCatalogsCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

  BrandDetailCatalogsCarouselModelBuilder padding(@Nullable Carousel.Padding padding);

  BrandDetailCatalogsCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  BrandDetailCatalogsCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);
}
