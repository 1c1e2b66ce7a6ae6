/*
 * Builds a GoodsRelatedContentsUseCase for Dagger, taking its GoodsRepository from a Provider on
 * each get; create wraps a Provider, and newInstance builds directly from a repository without
 * one.
 */
package com.tortefen.android.feature.shop.goods.detail.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.tortefen.android.repository.GoodsRepository;

public final class GoodsDetailGalleryProvider implements Factory<GoodsRelatedContentsUseCase> {

    private final Provider<GoodsRepository> repositoryProvider;

    public GoodsDetailGalleryProvider(Provider<GoodsRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public GoodsRelatedContentsUseCase get() {
        // Each call yields a fresh use case; whether the repository is shared depends only on the
        // Provider passed in.
        return newInstance(this.repositoryProvider.get());
    }

    public static GoodsDetailGalleryProvider create(Provider<GoodsRepository> provider) {
        return new GoodsDetailGalleryProvider(provider);
    }

    public static GoodsRelatedContentsUseCase newInstance(GoodsRepository goodsRepository) {
        return new GoodsRelatedContentsUseCase(goodsRepository);
    }
}
