/*
 * Dagger factory for GoodsDetailVideosUseCase: get resolves a ShopRepository from the stored
 * Provider and passes it to newInstance, which constructs the use case; create wraps a Provider in
 * a new factory.
 */
package com.tortefen.android.feature.shop.goods.detail.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.tortefen.android.repository.ShopRepository;

public final class ReviewStylingListFilterAndSortModelProvider implements Factory<GoodsDetailVideosUseCase> {

    private final Provider<ShopRepository> repositoryProvider;

    public ReviewStylingListFilterAndSortModelProvider(Provider<ShopRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public GoodsDetailVideosUseCase get() {
        // Returns a new use case on each call; nothing is cached.
        return newInstance(this.repositoryProvider.get());
    }

    public static ReviewStylingListFilterAndSortModelProvider create(Provider<ShopRepository> provider) {
        return new ReviewStylingListFilterAndSortModelProvider(provider);
    }

    public static GoodsDetailVideosUseCase newInstance(ShopRepository shopRepository) {
        return new GoodsDetailVideosUseCase(shopRepository);
    }
}
