/*
 * Builds GetFeedBannersUseCase for Dagger from an ApiServiceManager, its only dependency; create
 * wraps a provider, and get() resolves it and delegates to newInstance.
 */
package com.tortefen.android.feature.feed.hot.usecase;

import com.tortefen.android.api.ApiServiceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemBannerFactory implements Factory<GetFeedBannersUseCase> {

    private final Provider<ApiServiceManager> provider;

    public ItemBannerFactory(Provider<ApiServiceManager> provider) {
        this.provider = provider;
    }

    public static ItemBannerFactory create(Provider<ApiServiceManager> provider) {
        return new ItemBannerFactory(provider);
    }

    /**
     * Static, so a use case can be built from a manager already in hand, without a provider.
     */
    public static GetFeedBannersUseCase newInstance(ApiServiceManager apiServiceManager) {
        return new GetFeedBannersUseCase(apiServiceManager);
    }

    @Override
    public GetFeedBannersUseCase get() {
        return newInstance(this.provider.get());
    }
}
