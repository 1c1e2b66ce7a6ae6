/*
 * Dagger factory for GoodsQnaByUrlUseCase, built from a ShopRepository that get takes from the
 * stored Provider.
 */
package com.tortefen.android.feature.shop.goods.detail.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.tortefen.android.repository.ShopRepository;

public final class GoodsDetailOptionsProvider implements Factory<GoodsQnaByUrlUseCase> {

    private final Provider<ShopRepository> repositoryProvider;

    /**
     * Keeps the Provider unresolved; the repository is fetched only when get is called, once per
     * call.
     */
    public GoodsDetailOptionsProvider(Provider<ShopRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public GoodsQnaByUrlUseCase get() {
        // A new use case per call, never cached here.
        return newInstance(this.repositoryProvider.get());
    }

    public static GoodsDetailOptionsProvider create(Provider<ShopRepository> provider) {
        return new GoodsDetailOptionsProvider(provider);
    }

    public static GoodsQnaByUrlUseCase newInstance(ShopRepository shopRepository) {
        return new GoodsQnaByUrlUseCase(shopRepository);
    }
}
