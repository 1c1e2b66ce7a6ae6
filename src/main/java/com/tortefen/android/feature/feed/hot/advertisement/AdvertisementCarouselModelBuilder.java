package com.tortefen.android.feature.feed.hot.advertisement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.u;

import java.util.List;

import kotlin.b0.c.q;
import kotlin.v;

/**
 * Chainable setters for the advertisement carousel model. Each returns the builder, so several
 * calls can be strung together on one model.
 */
public interface AdvertisementCarouselModelBuilder {
    AdvertisementCarouselModelBuilder idWithKeys(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr);

    AdvertisementCarouselModelBuilder models(@NonNull List<? extends u<?>> list);

    /**
     * The snap callback takes three Integers and returns kotlin's v. Passing null clears it.
     */
    AdvertisementCarouselModelBuilder onSnap(q<? super Integer, ? super Integer, ? super Integer, v> qVar);

    AdvertisementCarouselModelBuilder onVisibilityStateChanged(b1<AdvertisementCarouselModel, SnapCarousel> b1Var);
}
