/*
 * Dagger factory for GetFeaturedContentListUseCase: get() takes a FeedsRepository from the stored
 * provider and hands it to newInstance, which calls the use case's constructor.
 */
package com.tortefen.android.feature.feed.hot.usecase;

import com.tortefen.android.repository.FeedsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemAdFactory implements Factory<GetFeaturedContentListUseCase> {

    private final Provider<FeedsRepository> provider;

    public ItemAdFactory(Provider<FeedsRepository> provider) {
        this.provider = provider;
    }

    public static ItemAdFactory create(Provider<FeedsRepository> provider) {
        return new ItemAdFactory(provider);
    }

    public static GetFeaturedContentListUseCase newInstance(FeedsRepository feedsRepository) {
        return new GetFeaturedContentListUseCase(feedsRepository);
    }

    @Override
    public GetFeaturedContentListUseCase get() {
        // Nothing is cached here, so every get() asks the provider again and builds a new use
        // case.
        return newInstance(this.provider.get());
    }
}
