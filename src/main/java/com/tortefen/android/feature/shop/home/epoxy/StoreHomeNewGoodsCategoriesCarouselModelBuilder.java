/*
 * Fluent setter contract for the categories carousel model; each call returns the builder so
 * settings can be chained.
 */
package com.tortefen.android.feature.shop.home.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

public interface StoreHomeNewGoodsCategoriesCarouselModelBuilder {
    StoreHomeNewGoodsCategoriesCarouselModelBuilder setPosition(Integer value);

    StoreHomeNewGoodsCategoriesCarouselModelBuilder setId(@Nullable CharSequence value);

    /**
     * Implementations may reject a null list, as the model does.
     */
    StoreHomeNewGoodsCategoriesCarouselModelBuilder setModels(@NonNull List<? extends EpoxyModel<?>> value);

    StoreHomeNewGoodsCategoriesCarouselModelBuilder setPadding(@Nullable Carousel.Padding value);

    StoreHomeNewGoodsCategoriesCarouselModelBuilder setHasFixedSize(boolean value);
}
