package com.tortefen.android.feature.feed.shared.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Chainable setters for ContentsBannerCarouselSingleModel. Each returns the builder. setModels
 * must be called before the model is added to a controller, or adding it throws.
 */
public interface ContentsBannerCarouselSingleModelBuilder {
  ContentsBannerCarouselSingleModelBuilder setId(@Nullable CharSequence key);

  ContentsBannerCarouselSingleModelBuilder setNumViewsToShowOnScreen(float numViewsToShowOnScreen);

  ContentsBannerCarouselSingleModelBuilder setModels(@NonNull List<? extends EpoxyModel<?>> models);

  ContentsBannerCarouselSingleModelBuilder setOnVisibilityChanged(
      OnModelVisibilityStateChangedListener<ContentsBannerCarouselSingleModel, HorizontalCarousel2> onVisibilityStateChanged);

  ContentsBannerCarouselSingleModelBuilder setOnVisibilityStateChanged(
      OnModelVisibilityChangedListener<ContentsBannerCarouselSingleModel, HorizontalCarousel2> onVisibilityChanged);

  ContentsBannerCarouselSingleModelBuilder setPadding(@Nullable Carousel.Padding padding);
}
