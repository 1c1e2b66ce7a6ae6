/*
 * Declares the chainable setters for a carousel model: an id built from one or more keys, the
 * child models it shows, its padding and a fixed-size flag. Each setter returns the builder so
 * calls chain.
 */
package com.tortefen.android.feature.feed.fashion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * Builder for the Epoxy model of the fashion feed carousel.
 */
public interface FashionFeedCarouselModelBuilder {

  FashionFeedCarouselModelBuilder id(
      @Nullable CharSequence keyFirst, @Nullable CharSequence... keyOther);

  FashionFeedCarouselModelBuilder models(
      @NonNull List<? extends EpoxyModel<?>> models);

  FashionFeedCarouselModelBuilder padding(
      @Nullable Carousel.Padding padding);

  FashionFeedCarouselModelBuilder hasFixedSize(
      boolean hasFixedSize);
}
