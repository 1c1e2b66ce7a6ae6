/*
 * Declares the chained setters that configure a banner carousel model before it is added to a
 * list, and every setter returns the builder. The visibility listeners are typed to
 * ContentsBannerCarouselModel and BannerCarousel, so they receive that model and view.
 */
package com.tortefen.android.feature.feed.shared.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BannerCarouselModelBuilder {
    /**
     * The list of child models is marked non-null. Padding and id accept null.
     */
    BannerCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

    /**
     * Takes a Kotlin function that receives an Integer and returns Unit.
     */
    BannerCarouselModelBuilder onPageSelected(Function1<? super Integer, Unit> onPageSelected);

    BannerCarouselModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContentsBannerCarouselModel, BannerCarousel> listener);

    BannerCarouselModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContentsBannerCarouselModel, BannerCarousel> listener);

    BannerCarouselModelBuilder padding(@Nullable Carousel.Padding padding);

    BannerCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

    BannerCarouselModelBuilder id(@Nullable CharSequence id);
}
