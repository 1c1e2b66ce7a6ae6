/*
 * Adapts LikeArticlesViewModelFactory to MvRxViewModel.Factory, so a generic MvRx state can yield
 * a LikeArticlesViewModel. The static create wraps one adapter in a Dagger InstanceFactory, which
 * hands back that same instance.
 */
package com.tortefen.android.feature.profile.mypage.mvrx;

import dagger.internal.InstanceFactory;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class LikeArticlesMavericksFactory implements MvRxViewModel.Factory {
    private final LikeArticlesViewModelFactory factory;

    LikeArticlesMavericksFactory(LikeArticlesViewModelFactory likeArticlesViewModelFactory) {
        this.factory = likeArticlesViewModelFactory;
    }

    public static javax.inject.Provider<?> create(LikeArticlesViewModelFactory likeArticlesViewModelFactory) {
        return InstanceFactory.create(new LikeArticlesMavericksFactory(likeArticlesViewModelFactory));
    }

    @Override // com.tortefen.android.mavericks.MvRxViewModel.Factory
    public MvRxViewModel create(MavericksState state) {
        // The cast throws ClassCastException for any state that is not a LikeArticlesState.
        return createViewModel((LikeArticlesState) state);
    }

    public LikeArticlesViewModel createViewModel(LikeArticlesState likeArticlesState) {
        return this.factory.get(likeArticlesState);
    }
}
