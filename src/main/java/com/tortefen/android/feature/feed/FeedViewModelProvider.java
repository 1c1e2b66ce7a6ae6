/*
 * Adapts FeedStateFactory to MvRxViewModel.Factory, so the Mavericks layer can obtain a
 * PartnershipInformationViewModel from a generic MavericksState.
 */
package com.tortefen.android.feature.feed;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class FeedViewModelProvider implements MvRxViewModel.Factory {
    private final FeedStateFactory stateFactory;

    FeedViewModelProvider(FeedStateFactory stateFactory) {
        this.stateFactory = stateFactory;
    }

    @Override
    public MvRxViewModel create(MavericksState viewState) {
        // Any other MavericksState subtype throws ClassCastException here, so this factory must
        // serve only PartnershipInformationState.
        return createState((PartnershipInformationState) viewState);
    }

    public PartnershipInformationViewModel createState(PartnershipInformationState viewState) {
        return stateFactory.createState(viewState);
    }

    /**
     * Wraps one adapter instance in an InstanceFactory, so every lookup returns that same object.
     */
    public static Provider<?> createFactoryProvider(FeedStateFactory stateFactory) {
        return InstanceFactory.create(new FeedViewModelProvider(stateFactory));
    }
}
