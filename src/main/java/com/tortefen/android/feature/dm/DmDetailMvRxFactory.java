/*
 * Connects the generic MvRxViewModel.Factory contract to DmDetailViewModelFactory, so a
 * DirectConversationState yields a DirectMessageViewModel. The static create wraps a single
 * adapter in a Provider that returns that same adapter.
 */
package com.tortefen.android.feature.dm;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class DmDetailMvRxFactory implements MvRxViewModel.Factory {
    private final DmDetailViewModelFactory factory;

    DmDetailMvRxFactory(DmDetailViewModelFactory factory) {
        this.factory = factory;
    }

    public static Provider<?> create(DmDetailViewModelFactory factory) {
        return InstanceFactory.create(new DmDetailMvRxFactory(factory));
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // A state of any other type throws ClassCastException here.
        return createViewModel((DirectConversationState) state);
    }
    
    public DirectMessageViewModel createViewModel(DirectConversationState state) {
        return this.factory.createViewModel(state);
    }
}
