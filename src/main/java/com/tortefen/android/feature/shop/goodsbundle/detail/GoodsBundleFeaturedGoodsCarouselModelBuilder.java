/*
 * Declares the fluent setters used to configure a GoodsBundleFeaturedGoodsCarouselModel, each
 * returning the builder so that calls can be chained. They cover the id, the child models,
 * padding, fixed size, the number of visible views and a bound callback.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

import java.util.List;

public interface GoodsBundleFeaturedGoodsCarouselModelBuilder {
    GoodsBundleFeaturedGoodsCarouselModelBuilder id(@Nullable CharSequence key);

    /**
     * The children can be Epoxy models of any type, but the list itself must not be null.
     */
    GoodsBundleFeaturedGoodsCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

    GoodsBundleFeaturedGoodsCarouselModelBuilder padding(@Nullable Carousel.Padding padding);

    GoodsBundleFeaturedGoodsCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

    GoodsBundleFeaturedGoodsCarouselModelBuilder numViewsToShow(float numViewsToShow);

    GoodsBundleFeaturedGoodsCarouselModelBuilder onModelBound(OnModelBoundListener<GoodsBundleFeaturedGoodsCarouselModel, GoodsBundleFeaturedGoodsCarousel> listener);
}
