/*
 * Dagger factory for GoodsQnaUseCase: get draws a ShopRepository from the injected Provider and
 * passes it to newInstance, which constructs the use case.
 */
package com.tortefen.android.feature.shop.goods.detail.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.tortefen.android.repository.ShopRepository;

public final class GoodsDetailFooterProvider implements Factory<GoodsQnaUseCase> {

    private final Provider<ShopRepository> repositoryProvider;

    public GoodsDetailFooterProvider(Provider<ShopRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public GoodsQnaUseCase get() {
        // No caching here: every call asks the provider again and returns a new use case.
        return newInstance(this.repositoryProvider.get());
    }

    public static GoodsDetailFooterProvider create(Provider<ShopRepository> provider) {
        return new GoodsDetailFooterProvider(provider);
    }

    public static GoodsQnaUseCase newInstance(ShopRepository shopRepository) {
        return new GoodsQnaUseCase(shopRepository);
    }
}
