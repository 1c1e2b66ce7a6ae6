/*
 * Adapts BeautyFeedViewModelFactory to MvRxViewModel.Factory, turning a generic MavericksState
 * into a BeautyFeedViewModel. createFactoryProvider wraps a single instance, so every lookup
 * shares it.
 */
package com.tortefen.android.feature.feed.beauty;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class BeautyFeedStateProvider implements MvRxViewModel.Factory {
    private final BeautyFeedViewModelFactory viewModelFactory;

    BeautyFeedStateProvider(BeautyFeedViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public MvRxViewModel create(MavericksState viewState) {
        // Input that is not a BeautyFeedState fails here with ClassCastException, before any
        // dependency is resolved.
        return createState((BeautyFeedState) viewState);
    }

    public BeautyFeedViewModel createState(BeautyFeedState viewState) {
        return viewModelFactory.createState(viewState);
    }

    public static Provider<?> createFactoryProvider(BeautyFeedViewModelFactory viewModelFactory) {
        return InstanceFactory.create(new BeautyFeedStateProvider(viewModelFactory));
    }
}
