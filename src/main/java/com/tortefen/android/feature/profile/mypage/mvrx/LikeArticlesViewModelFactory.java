/*
 * Builds a LikeArticlesViewModel from a caller-supplied LikeArticlesState plus a MeRepository
 * drawn from the injected provider.
 */
package com.tortefen.android.feature.profile.mypage.mvrx;

import com.tortefen.android.repository.MeRepository;

public final class LikeArticlesViewModelFactory {
    private final javax.inject.Provider<MeRepository> serviceProvider;

    public LikeArticlesViewModelFactory(javax.inject.Provider<MeRepository> provider) {
        this.serviceProvider = provider;
    }

    public static LikeArticlesViewModelFactory create(javax.inject.Provider<MeRepository> provider) {
        return new LikeArticlesViewModelFactory(provider);
    }

    public static LikeArticlesViewModel newInstance(LikeArticlesState likeArticlesState, MeRepository meRepository) {
        return new LikeArticlesViewModel(likeArticlesState, meRepository);
    }

    /**
     * Asks the provider for a MeRepository on every call, then delegates to newInstance, passing
     * the state through unchanged.
     */
    public LikeArticlesViewModel get(LikeArticlesState likeArticlesState) {
        return newInstance(likeArticlesState, this.serviceProvider.get());
    }
}
