/*
 * Lists the chainable setters callers use to configure the categories carousel model. Each returns
 * the builder, so the calls can be joined in one expression.
 */
package com.tortefen.android.feature.shop.newgoods.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

public interface NewGoodsCategoriesCarouselModelBuilder {
  NewGoodsCategoriesCarouselModelBuilder position(Integer position);

  NewGoodsCategoriesCarouselModelBuilder id(@Nullable CharSequence arg0);

  /**
   * Requires a non-null list; the implementation throws IllegalArgumentException on null.
   */
  NewGoodsCategoriesCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

  NewGoodsCategoriesCarouselModelBuilder padding(
      @Nullable Carousel.Padding padding);

  NewGoodsCategoriesCarouselModelBuilder hasFixedSize(boolean hasFixedSize);
}
