/*
 * Declares the chained setters used to configure an advertisement carousel model: an id from
 * several keys, the child models, the snap callback and a visibility-state listener, each
 * returning the builder.
 */
package com.tortefen.android.feature.feed.hot.advertisement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public interface AdvertisementCarouselModelBuilder {
    AdvertisementCarouselModelBuilder idWithKeys(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    /**
     * Must not be null; addTo fails unless this has been called.
     */
    AdvertisementCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

    /**
     * The snap callback takes three Integers and returns Kotlin's Unit. Passing null clears it.
     */
    AdvertisementCarouselModelBuilder onSnap(Function3<? super Integer, ? super Integer, ? super Integer, Unit> onSnapListener);

    AdvertisementCarouselModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AdvertisementCarouselModel, SnapCarousel> listener);
}
