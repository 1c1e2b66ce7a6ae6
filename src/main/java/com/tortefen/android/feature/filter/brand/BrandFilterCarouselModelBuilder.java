/*
 * Declares the chainable setters of the selected-brands carousel model; each returns a builder so
 * calls can be strung together. SelectedBrandsCarouselModel implements it.
 */
package com.tortefen.android.feature.filter.brand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * Builder methods of the selected-brands carousel model.
 */
public interface BrandFilterCarouselModelBuilder {
    BrandFilterCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

    BrandFilterCarouselModelBuilder padding(@Nullable Carousel.Padding padding);

    BrandFilterCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

    /**
     * In SelectedBrandsCarouselModel the key becomes the model's id.
     */
    BrandFilterCarouselModelBuilder title(@Nullable CharSequence key);
}
