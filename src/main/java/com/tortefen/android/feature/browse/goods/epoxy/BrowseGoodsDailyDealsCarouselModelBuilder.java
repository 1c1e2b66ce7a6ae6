/*
 * Declares the chained setters that BrowseGoodsDailyDealsCarouselModel implements for the
 * carousel's id, child models, padding, visible item count and snap callback.
 */
package com.tortefen.android.feature.browse.goods.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link BrowseGoodsDailyDealsCarouselModel} instances.
 */
public interface BrowseGoodsDailyDealsCarouselModelBuilder {
  /**
   * Set the initial id for this model
   */
  BrowseGoodsDailyDealsCarouselModelBuilder idWithSuffixes(@Nullable CharSequence charSequence);

  /**
   * Must be called before the model is added; the model's version throws IllegalArgumentException
   * on null.
   */
  BrowseGoodsDailyDealsCarouselModelBuilder models(
      @NonNull List<? extends EpoxyModel<?>> models);

  BrowseGoodsDailyDealsCarouselModelBuilder padding(@Nullable Carousel.Padding padding);

  /**
   * In the model, setting this clears any prefetch-count choice.
   */
  BrowseGoodsDailyDealsCarouselModelBuilder numViewsToShowOnScreen(float num);

  BrowseGoodsDailyDealsCarouselModelBuilder onSnap(
      Function1<? super Integer, Unit> onSnap);
}
