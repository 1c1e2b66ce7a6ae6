/*
 * Chained setter interface for ContentsBannerCarouselSingleModel; each call returns the builder so
 * id, sizing, models, listeners and padding can be set in one expression.
 */
package com.tortefen.android.feature.feed.shared.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public interface ContentsBannerCarouselSingleModelBuilder {
  ContentsBannerCarouselSingleModelBuilder id(@Nullable CharSequence key);

  ContentsBannerCarouselSingleModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  ContentsBannerCarouselSingleModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

  ContentsBannerCarouselSingleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContentsBannerCarouselSingleModel, HorizontalCarousel2> onVisibilityStateChanged);

  ContentsBannerCarouselSingleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContentsBannerCarouselSingleModel, HorizontalCarousel2> onVisibilityChanged);

  /**
   * Padding may be null; the implementation still records that the Padding option was chosen.
   */
  ContentsBannerCarouselSingleModelBuilder padding(@Nullable Carousel.Padding padding);
}
