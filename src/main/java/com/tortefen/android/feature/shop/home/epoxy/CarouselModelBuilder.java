/*
 * Chainable builder contract for a Carousel model. Each method sets one option and returns the
 * builder, so a single call chain can set the id, child models, visible-item count, padding,
 * nested scrolling and snap callback in any order.
 */
package com.tortefen.android.feature.shop.home.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to be used for creating a {@link Carousel} model.
 */
public interface CarouselModelBuilder {
  CarouselModelBuilder setId(@Nullable CharSequence key);

  CarouselModelBuilder numViewsToShow(int numViewsToShowOnScreen);

  CarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

  CarouselModelBuilder nestedScrolling(boolean status);

  CarouselModelBuilder carouselPadding(@Nullable Carousel.Padding padding);

  CarouselModelBuilder numViewsToShowRatio(float viewsToShow);

  CarouselModelBuilder onSnap(Function1<? super Integer, Unit> lis);
}
