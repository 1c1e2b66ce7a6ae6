/*
 * Declares a chainable setup contract for a brand-detail carousel model. Each setter returns the
 * builder itself, so an id, child models, padding, the fixed-size flag and a visible item count
 * can be set in one expression.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

public interface BrandDetailCarouselModelBuilder {
  BrandDetailCarouselModelBuilder id(@Nullable CharSequence id);

  BrandDetailCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

  BrandDetailCarouselModelBuilder padding(@Nullable Carousel.Padding padding);

  BrandDetailCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  BrandDetailCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);
}
