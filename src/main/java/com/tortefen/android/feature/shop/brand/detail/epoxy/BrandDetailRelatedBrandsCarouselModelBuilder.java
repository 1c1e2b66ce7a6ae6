/*
 * Chained setters for building the related-brands carousel model. Each setter returns the builder,
 * so position, id, child models, padding and fixed size can be set in a single expression.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;

import java.util.List;

public interface BrandDetailRelatedBrandsCarouselModelBuilder {
    BrandDetailRelatedBrandsCarouselModelBuilder position(Integer position);

    BrandDetailRelatedBrandsCarouselModelBuilder id(@Nullable CharSequence id);

    /**
     * Takes the child models the carousel shows; the list is annotated non-null.
     */
    BrandDetailRelatedBrandsCarouselModelBuilder models(@NonNull List<? extends com.airbnb.epoxy.EpoxyModel<?>> models);

    BrandDetailRelatedBrandsCarouselModelBuilder padding(@Nullable Carousel.Padding padding);

    BrandDetailRelatedBrandsCarouselModelBuilder hasFixedSize(boolean hasFixedSize);
}
