/*
 * Produces GetFeaturedUsersUseCase instances for Dagger: get() resolves the stored FeedsRepository
 * provider and passes the result to newInstance.
 */
package com.tortefen.android.feature.feed.hot.usecase;

import com.tortefen.android.repository.FeedsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemFooterFactory implements Factory<GetFeaturedUsersUseCase> {

    private final Provider<FeedsRepository> provider;

    public ItemFooterFactory(Provider<FeedsRepository> provider) {
        this.provider = provider;
    }

    /**
     * Same as calling the constructor; neither create nor the constructor resolves the provider,
     * which waits until get().
     */
    public static ItemFooterFactory create(Provider<FeedsRepository> provider) {
        return new ItemFooterFactory(provider);
    }

    public static GetFeaturedUsersUseCase newInstance(FeedsRepository feedsRepository) {
        return new GetFeaturedUsersUseCase(feedsRepository);
    }

    @Override
    public GetFeaturedUsersUseCase get() {
        return newInstance(this.provider.get());
    }
}
