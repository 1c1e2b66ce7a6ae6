/*
 * Connects DmViewModelFactory to MvRxViewModel.Factory, so a DirectChannelListState becomes a
 * DirectChannelListViewModel. The static create returns a Provider that hands back the one adapter
 * built there.
 */
package com.tortefen.android.feature.dm;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class DmMvRxFactory implements MvRxViewModel.Factory {
    private final DmViewModelFactory factory;

    DmMvRxFactory(DmViewModelFactory factory) {
        this.factory = factory;
    }

    public static Provider<?> create(DmViewModelFactory factory) {
        return InstanceFactory.create(new DmMvRxFactory(factory));
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // Any other state type throws ClassCastException.
        return createViewModel((DirectChannelListState) state);
    }
    
    public DirectChannelListViewModel createViewModel(DirectChannelListState state) {
        return this.factory.createViewModel(state);
    }
}
