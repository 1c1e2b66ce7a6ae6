package com.tortefen.android.feature.shop.brand.detail.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;

import java.util.List;

/**
 * Builder for a carousel model.
 */
public interface BrandDetailCarouselModelBuilder2 {
  /**
   * Each setter returns the builder so calls can be chained.
   */
  BrandDetailCarouselModelBuilder2 setId(@Nullable CharSequence id);

  BrandDetailCarouselModelBuilder2 hasFixedSize(boolean hasFixedSize);

  /**
   * Accepts null padding.
   */
  BrandDetailCarouselModelBuilder2 padding(@Nullable Carousel.Padding padding);
  /**
   * The list of models to load initially as part of this carousel
   */
  BrandDetailCarouselModelBuilder2 models(@NonNull List<? extends com.airbnb.epoxy.EpoxyModel<?>> models);
}
