/*
 * Mavericks passes this adapter an initial state. The adapter casts that state and forwards it to
 * DormantAccountViewModelFactory, which pairs it with an ApiServiceManager.
 */
package com.tortefen.android.feature.intro.dormant;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

// Adapts the Dagger-built view model factory to the Mavericks factory interface.
public final class DormantAccountMavericksFactory implements MvRxViewModel.Factory {
    private final DormantAccountViewModelFactory factory;

    DormantAccountMavericksFactory(DormantAccountViewModelFactory dormantAccountViewModelFactory) {
        this.factory = dormantAccountViewModelFactory;
    }

    public DormantAccountViewModel createViewModel(DormantAccountState dormantAccountState) {
        return this.factory.get(dormantAccountState);
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // A state of any other MavericksState subtype fails this cast with ClassCastException.
        return createViewModel((DormantAccountState) state);
    }

    public static Provider<?> provide(DormantAccountViewModelFactory dormantAccountViewModelFactory) {
        // InstanceFactory returns this one adapter on every get.
        return InstanceFactory.create(new DormantAccountMavericksFactory(dormantAccountViewModelFactory));
    }
}
