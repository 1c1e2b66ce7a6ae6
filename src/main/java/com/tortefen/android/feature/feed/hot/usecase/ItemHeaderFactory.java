/*
 * Dagger factory that builds GetFeaturedLiveContentsUseCase from a ShoppableLiveRepository, unlike
 * the sibling factories in this package, which take a FeedsRepository or an ApiServiceManager;
 * get() resolves the provider and delegates to newInstance.
 */
package com.tortefen.android.feature.feed.hot.usecase;

import com.tortefen.android.repository.ShoppableLiveRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemHeaderFactory implements Factory<GetFeaturedLiveContentsUseCase> {

    private final Provider<ShoppableLiveRepository> provider;

    public ItemHeaderFactory(Provider<ShoppableLiveRepository> provider) {
        this.provider = provider;
    }

    public static ItemHeaderFactory create(Provider<ShoppableLiveRepository> provider) {
        return new ItemHeaderFactory(provider);
    }

    public static GetFeaturedLiveContentsUseCase newInstance(ShoppableLiveRepository shoppableLiveRepository) {
        return new GetFeaturedLiveContentsUseCase(shoppableLiveRepository);
    }

    @Override
    public GetFeaturedLiveContentsUseCase get() {
        // Builds a new use case per call, fetching the repository from the provider each time.
        return newInstance(this.provider.get());
    }
}
