/*
 * Builds FollowingFeedLoader instances for a Dagger graph. get() fetches one FeedsRepository and
 * one ApiServiceManager from the stored providers and hands them to the static newInstance, which
 * calls the constructor. No instance is kept, so every get() yields a new loader.
 */
package com.tortefen.android.feature.feed.following.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.FeedsRepository;

public final class FollowingViewModelFactory implements Factory<FollowingFeedLoader> {
    private final Provider<FeedsRepository> repositoryProvider;

    private final Provider<ApiServiceManager> analyticsProvider;

    public FollowingViewModelFactory(Provider<FeedsRepository> repositoryProvider, Provider<ApiServiceManager> analyticsProvider) {  
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FollowingFeedLoader get() {  
        // Each call queries both providers, so any sharing of the repository or manager comes from
        // the providers' own scoping.
        return newInstance(repositoryProvider.get(), analyticsProvider.get());
    }

    public static FollowingViewModelFactory create(Provider<FeedsRepository> repositoryProvider, Provider<ApiServiceManager> analyticsProvider) {  
        return new FollowingViewModelFactory(repositoryProvider, analyticsProvider);
    }

    public static FollowingFeedLoader newInstance(FeedsRepository repository, ApiServiceManager analytics) {  
        // Takes the dependencies directly, with no providers involved.
        return new FollowingFeedLoader(repository, analytics);
    }
}
