/*
 * The chainable setter methods for LoadMoreCarouselModel. Each returns a builder so calls can be
 * strung together.
 */
package com.tortefen.ui.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface LoadMoreCarouselModelBuilder {
    LoadMoreCarouselModelBuilder withId(@Nullable CharSequence key);
    LoadMoreCarouselModelBuilder setOnLoadMore(Function0<Unit> onLoadMore);
    /**
     * Must be given before the model is added to a controller. Null throws
     * IllegalArgumentException.
     */
    LoadMoreCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);
    LoadMoreCarouselModelBuilder padding(@Nullable Carousel.Padding padding);
    LoadMoreCarouselModelBuilder hasFixedSize(boolean hasFixedSize);
}
