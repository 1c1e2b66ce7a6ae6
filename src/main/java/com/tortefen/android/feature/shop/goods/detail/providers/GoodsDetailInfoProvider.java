/*
 * Supplies GoodsUseCase instances to Dagger: get resolves the ShopRepository Provider and hands
 * the result to newInstance, which constructs the use case.
 */
package com.tortefen.android.feature.shop.goods.detail.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.tortefen.android.repository.ShopRepository;

public final class GoodsDetailInfoProvider implements Factory<GoodsUseCase> {

    private final Provider<ShopRepository> repositoryProvider;

    public GoodsDetailInfoProvider(Provider<ShopRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public GoodsUseCase get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static GoodsDetailInfoProvider create(Provider<ShopRepository> provider) {
        return new GoodsDetailInfoProvider(provider);
    }

    /**
     * Usable without a factory; the repository passed in goes straight to the constructor.
     */
    public static GoodsUseCase newInstance(ShopRepository shopRepository) {
        return new GoodsUseCase(shopRepository);
    }
}
