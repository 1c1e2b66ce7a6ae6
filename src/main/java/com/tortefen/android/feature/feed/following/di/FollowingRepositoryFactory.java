package com.tortefen.android.feature.feed.following.di;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.FeedsRepository;

/**
 * Builds a FollowingFeedLoader2 from a FeedsRepository and an ApiServiceManager.
 */
public final class FollowingRepositoryFactory implements c.b.d_2<FollowingFeedLoader2> {
    private final f.a.a<FeedsRepository> repositoryProvider;

    private final f.a.a<ApiServiceManager> analyticsProvider;

    public FollowingRepositoryFactory(f.a.a<FeedsRepository> repositoryProvider, f.a.a<ApiServiceManager> analyticsProvider) {  
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FollowingFeedLoader2 get() {  
        // Both dependencies are fetched when get() is called, not at construction, and every call
        // builds a new loader.
        return newInstance(repositoryProvider.get(), analyticsProvider.get());
    }

    public static FollowingRepositoryFactory create(f.a.a<FeedsRepository> repositoryProvider, f.a.a<ApiServiceManager> analyticsProvider) {  
        return new FollowingRepositoryFactory(repositoryProvider, analyticsProvider);
    }

    /**
     * Builds the loader straight from the two dependencies, without going through a factory
     * instance.
     */
    public static FollowingFeedLoader2 newInstance(FeedsRepository repository, ApiServiceManager analytics) {  
        return new FollowingFeedLoader2(repository, analytics);
    }
}
