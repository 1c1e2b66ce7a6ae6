/*
 * Lists the chainable setters that FeedCarouselModel implements. Each returns the builder, so a
 * caller can configure a carousel row through this type alone.
 */
package com.tortefen.ui.epoxy.feed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

public interface FeedCarouselModelBuilder {
  FeedCarouselModelBuilder setIds(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * The parameter is a visibility-state listener, which FeedCarouselModel stores for
   * onVisibilityStateChanged.
   */
  FeedCarouselModelBuilder setOnVisibilityChangedListener(
      OnModelVisibilityStateChangedListener<FeedCarouselModel, NonNestedCarousel> onVisibilityChangedListener
  );

  /**
   * The implementing model rejects null and requires this call before it can be added.
   */
  FeedCarouselModelBuilder setModels(@NonNull List<? extends EpoxyModel<?>> models);

  FeedCarouselModelBuilder setPadding(@Nullable Carousel.Padding padding);

  FeedCarouselModelBuilder setHasFixedSize(boolean hasFixedSize);

  FeedCarouselModelBuilder setNumViewsToShowOnScreen(float numViewsToShowOnScreen);
}
