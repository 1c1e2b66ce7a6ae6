/*
 * Builds UserFollowLoader instances for Dagger from three providers: an ApiServiceManager, a
 * MeRepository and a UserStore. get resolves each provider on every call and passes the results to
 * newInstance. Whether those dependencies are shared between loaders therefore depends on how the
 * providers are scoped, not on this class.
 */
package com.tortefen.android.feature.feed;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.user.store.UserStore;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.MeRepository;

public final class FeedInteractorFactory implements Factory<UserFollowLoader> {
    private final Provider<ApiServiceManager> contextProvider;
    private final Provider<MeRepository> repositoryProvider;
    private final Provider<UserStore> analyticsProvider;

    public FeedInteractorFactory(Provider<ApiServiceManager> contextProvider, Provider<MeRepository> repositoryProvider, Provider<UserStore> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static FeedInteractorFactory create(Provider<ApiServiceManager> contextProvider, Provider<MeRepository> repositoryProvider, Provider<UserStore> analyticsProvider) {
        return new FeedInteractorFactory(contextProvider, repositoryProvider, analyticsProvider);
    }

    /**
     * Static path for a caller that already holds the three dependencies; it skips the providers
     * entirely.
     */
    public static UserFollowLoader newInstance(ApiServiceManager context, MeRepository repository, UserStore analytics) {
        return new UserFollowLoader(context, repository, analytics);
    }

    @Override
    public UserFollowLoader get() {
        // Values are passed by position, so the provider order here must match the
        // UserFollowLoader constructor's parameter order.
        return newInstance(contextProvider.get(), repositoryProvider.get(), analyticsProvider.get());
    }
}
