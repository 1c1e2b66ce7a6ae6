/*
 * Declares chained setters for the best-reviews carousel model: an id, its child models, padding,
 * whether it has a fixed size and how many views fit on screen. Each setter returns the builder.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;

import java.util.List;

public interface BrandDetailBestReviewsCarouselBuilder {
  BrandDetailBestReviewsCarouselBuilder id(@Nullable CharSequence id);

  BrandDetailBestReviewsCarouselBuilder models(@NonNull List<? extends com.airbnb.epoxy.EpoxyModel<?>> models);

  BrandDetailBestReviewsCarouselBuilder padding(@Nullable Carousel.Padding padding);

  BrandDetailBestReviewsCarouselBuilder hasFixedSize(boolean hasFixedSize);

  BrandDetailBestReviewsCarouselBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);
}
