/*
 * Declares the chained setters for a carousel model: identifier, child models, padding and fixed
 * size. The model class implements it and returns itself from each setter.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * Chained setters for the carousel. setModels is required, or addTo throws IllegalStateException.
 */
public interface ReviewListTypeCarouselModelBuilder {

  /**
   * The identifier becomes the model's id.
   */
  ReviewListTypeCarouselModelBuilder setIdentifier(
      @Nullable CharSequence identifier);

  ReviewListTypeCarouselModelBuilder setModels(
      @NonNull List<? extends EpoxyModel<?>> models);

  /**
   * Choosing a Carousel.Padding drops any padding resource or dp value set earlier.
   */
  ReviewListTypeCarouselModelBuilder setPaddingWithValue(@Nullable
      Carousel.Padding padding);

  ReviewListTypeCarouselModelBuilder setHasFixedSize(boolean hasFixedSize);
}
