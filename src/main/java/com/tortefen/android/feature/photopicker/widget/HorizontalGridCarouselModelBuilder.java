/*
 * Declares the chainable setters for a horizontal grid carousel. HorizontalGridCarouselModel
 * implements each one by returning itself, so calls can be chained.
 */
package com.tortefen.android.feature.photopicker.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

public interface HorizontalGridCarouselModelBuilder {
    HorizontalGridCarouselModelBuilder id(@Nullable CharSequence key);

    HorizontalGridCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

    HorizontalGridCarouselModelBuilder padding(@Nullable Carousel.Padding padding);

    HorizontalGridCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);
}
