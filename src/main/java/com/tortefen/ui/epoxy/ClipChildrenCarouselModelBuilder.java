package com.tortefen.ui.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * Chainable setters named after those of ClipChildrenCarouselModel. There, setModels is required,
 * or addTo throws. setPadding replaces any padding resource or dp value set earlier.
 */
public interface ClipChildrenCarouselModelBuilder {

  ClipChildrenCarouselModelBuilder setId(@Nullable CharSequence id);

  ClipChildrenCarouselModelBuilder setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<HorizontalCarouselModel, HorizontalCarousel> listener);

  /**
   * Models set in the carousel
   *
   * @param models Items to be rendered in the carousel
   * @return This builder to continue additional calls against
   */
  ClipChildrenCarouselModelBuilder setModels(@NonNull List<? extends EpoxyModel<?>> models);

  /**
   * @param padding The padding to add around each item
   * @return This builder to continue additional calls against
   */
  ClipChildrenCarouselModelBuilder setPadding(@Nullable Carousel.Padding padding);

  /**
   * @param hasFixedSize True if the items have the same size.
   * @return This builder to continue additional calls against
   */
  ClipChildrenCarouselModelBuilder setHasFixedSize(boolean hasFixedSize);

  /**
   * The number of items that can fit on screen at once for this carousel.
   *
   * @param num The number of items to show on screen
   * @return This builder to continue additional calls against
   */
  ClipChildrenCarouselModelBuilder setNumViewsToShowOnScreen(float num);
}
