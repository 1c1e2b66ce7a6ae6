package com.tortefen.android.feature.feed;

import app.user.store.UserStore;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.MeRepository;

/**
 * Supplies a UserFollowLoader built from an ApiServiceManager, a MeRepository and a UserStore.
 */
public final class FeedInteractorFactory implements c.b.d_2<UserFollowLoader> {
    private final f.a.a<ApiServiceManager> contextProvider;
    private final f.a.a<MeRepository> repositoryProvider;
    private final f.a.a<UserStore> analyticsProvider;

    public FeedInteractorFactory(f.a.a<ApiServiceManager> contextProvider, f.a.a<MeRepository> repositoryProvider, f.a.a<UserStore> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static FeedInteractorFactory create(f.a.a<ApiServiceManager> contextProvider, f.a.a<MeRepository> repositoryProvider, f.a.a<UserStore> analyticsProvider) {
        return new FeedInteractorFactory(contextProvider, repositoryProvider, analyticsProvider);
    }

    public static UserFollowLoader newInstance(ApiServiceManager context, MeRepository repository, UserStore analytics) {
        return new UserFollowLoader(context, repository, analytics);
    }

    @Override
    public UserFollowLoader get() {
        // Creates a new UserFollowLoader per call. The argument order must follow the constructor,
        // since the field names context and analytics do not describe their types.
        return newInstance(contextProvider.get(), repositoryProvider.get(), analyticsProvider.get());
    }
}
