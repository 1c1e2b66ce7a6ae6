/*
 * Dagger factory yielding GoodsOrderUseCase: get pulls a ShopRepository from the Provider and
 * newInstance wraps it in a new use case.
 */
package com.tortefen.android.feature.shop.goods.detail.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.tortefen.android.repository.ShopRepository;

public final class GoodsDetailSummaryProvider implements Factory<GoodsOrderUseCase> {

    private final Provider<ShopRepository> repositoryProvider;

    public GoodsDetailSummaryProvider(Provider<ShopRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public GoodsOrderUseCase get() {
        // Each call resolves the Provider anew and returns a distinct use case; no instance is
        // kept.
        return newInstance(this.repositoryProvider.get());
    }

    public static GoodsDetailSummaryProvider create(Provider<ShopRepository> provider) {
        return new GoodsDetailSummaryProvider(provider);
    }

    public static GoodsOrderUseCase newInstance(ShopRepository shopRepository) {
        return new GoodsOrderUseCase(shopRepository);
    }
}
