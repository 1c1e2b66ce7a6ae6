/*
 * Dagger factory yielding a new GoodsCartUseCase around the GoodsRepository that its Provider
 * supplies at each get call.
 */
package com.tortefen.android.feature.shop.goods.detail.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.tortefen.android.repository.GoodsRepository;

public final class GoodsDetailHeaderProvider implements Factory<GoodsCartUseCase> {

    private final Provider<GoodsRepository> repositoryProvider;

    public GoodsDetailHeaderProvider(Provider<GoodsRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public GoodsCartUseCase get() {
        return newInstance(this.repositoryProvider.get());
    }

    /**
     * Wraps the Provider without resolving it; the repository is first fetched when get runs.
     */
    public static GoodsDetailHeaderProvider create(Provider<GoodsRepository> provider) {
        return new GoodsDetailHeaderProvider(provider);
    }

    public static GoodsCartUseCase newInstance(GoodsRepository goodsRepository) {
        return new GoodsCartUseCase(goodsRepository);
    }
}
