/*
 * Adapts FeatureFlagViewModelFactory to the MvRxViewModel.Factory contract. The static create
 * wraps one adapter in a Dagger InstanceFactory, so every get on that provider returns the same
 * adapter.
 */
package com.tortefen.android.feature.setting.featureflag;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class FeatureFlagMavericksFactory implements MvRxViewModel.Factory {
    private final FeatureFlagViewModelFactory factory;

    FeatureFlagMavericksFactory(FeatureFlagViewModelFactory factory) {
        this.factory = factory;
    }

    public static Provider<?> create(FeatureFlagViewModelFactory factory) {
        return InstanceFactory.create(new FeatureFlagMavericksFactory(factory));
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // The cast throws ClassCastException if Mavericks hands over any state other than
        // FeatureFlagState.
        return this.createViewModel((FeatureFlagState) state);
    }

    public FeatureFlagViewModel createViewModel(FeatureFlagState state) {
        return this.factory.createViewModel(state);
    }
}
