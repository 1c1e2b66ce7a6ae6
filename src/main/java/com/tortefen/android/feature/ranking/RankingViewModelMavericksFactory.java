/*
 * Adapts RankingViewModelFactory to MvRxViewModel.Factory, turning a generic MvRx state into a
 * RankingViewModel. The static create wraps one adapter in a Dagger InstanceFactory, which returns
 * that same instance.
 */
package com.tortefen.android.feature.ranking;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class RankingViewModelMavericksFactory implements MvRxViewModel.Factory {
    private final RankingViewModelFactory factory;

    RankingViewModelMavericksFactory(RankingViewModelFactory rankingViewModelFactory) {
        this.factory = rankingViewModelFactory;
    }

    public static Provider<?> create(RankingViewModelFactory rankingViewModelFactory) {
        return InstanceFactory.create(new RankingViewModelMavericksFactory(rankingViewModelFactory));
    }

    @Override // com.tortefen.android.mavericks.MvRxViewModel.Factory
    public MvRxViewModel create(MavericksState state) {
        // Throws ClassCastException for any state that is not a RankingState.
        return createViewModel((RankingState) state);
    }

    public RankingViewModel createViewModel(RankingState rankingState) {
        return this.factory.get(rankingState);
    }
}
