package com.tortefen.android.feature.feed.following.di;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.FeedsRepository;

/**
 * Builds a FollowingFeedLoader from a FeedsRepository and an ApiServiceManager.
 */
public final class FollowingViewModelFactory implements c.b.d_2<FollowingFeedLoader> {
    private final f.a.a<FeedsRepository> repositoryProvider;

    private final f.a.a<ApiServiceManager> analyticsProvider;

    public FollowingViewModelFactory(f.a.a<FeedsRepository> repositoryProvider, f.a.a<ApiServiceManager> analyticsProvider) {  
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FollowingFeedLoader get() {  
        // Both dependencies are fetched when get() is called, not at construction, and every call
        // builds a new loader.
        return newInstance(repositoryProvider.get(), analyticsProvider.get());
    }

    public static FollowingViewModelFactory create(f.a.a<FeedsRepository> repositoryProvider, f.a.a<ApiServiceManager> analyticsProvider) {  
        return new FollowingViewModelFactory(repositoryProvider, analyticsProvider);
    }

    /**
     * Builds the loader straight from the two dependencies, without going through a factory
     * instance.
     */
    public static FollowingFeedLoader newInstance(FeedsRepository repository, ApiServiceManager analytics) {  
        return new FollowingFeedLoader(repository, analytics);
    }
}
