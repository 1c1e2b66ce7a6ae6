/*
 * Chainable setter contract that BrandDetailFeaturedGoodsCarouselModel implements. Each method
 * returns the builder so calls can be strung together; models must be non-null, padding may be
 * null, and the view count can be fractional.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

public interface BrandDetailFeaturedGoodsCarouselModelBuilder {
    BrandDetailFeaturedGoodsCarouselModelBuilder id(@Nullable CharSequence id);
    BrandDetailFeaturedGoodsCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);
    BrandDetailFeaturedGoodsCarouselModelBuilder padding(@Nullable Carousel.Padding padding);
    BrandDetailFeaturedGoodsCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);
}
