/*
 * Creates RecommendedGoodsUseCase objects for Dagger from the GoodsRepository its Provider gives:
 * get resolves the Provider, newInstance constructs, and create wraps a Provider in a new factory.
 */
package com.tortefen.android.feature.shop.goods.detail.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.tortefen.android.repository.GoodsRepository;

public final class GoodsDetailReviewsProvider implements Factory<RecommendedGoodsUseCase> {

    private final Provider<GoodsRepository> repositoryProvider;

    public GoodsDetailReviewsProvider(Provider<GoodsRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public RecommendedGoodsUseCase get() {
        // Nothing is cached, so two calls give two distinct use cases.
        return newInstance(this.repositoryProvider.get());
    }

    public static GoodsDetailReviewsProvider create(Provider<GoodsRepository> provider) {
        return new GoodsDetailReviewsProvider(provider);
    }

    public static RecommendedGoodsUseCase newInstance(GoodsRepository goodsRepository) {
        return new RecommendedGoodsUseCase(goodsRepository);
    }
}
