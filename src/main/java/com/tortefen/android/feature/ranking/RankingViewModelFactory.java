/*
 * Builds a RankingViewModel from a caller-supplied RankingState plus three dependencies drawn from
 * injected providers: a ShopCategoriesUseCase, a GoodsOverviewGateway and a BrandRankingGateway.
 */
package com.tortefen.android.feature.ranking;

import javax.inject.Provider;

import com.tortefen.android.feature.usecase.ShopCategoriesUseCase;
import com.tortefen.android.di.provider.BrandRankingGateway;
import com.tortefen.android.di.provider.GoodsOverviewGateway;

public final class RankingViewModelFactory {
    private final Provider<GoodsOverviewGateway> apiProvider;
    private final Provider<BrandRankingGateway> dataSourceProvider;
    private final Provider<ShopCategoriesUseCase> repositoryProvider;

    /**
     * Parameters arrive in constructor order (use case, goods gateway, brand gateway), which
     * differs from the field declaration order; each is stored by its type.
     */
    public RankingViewModelFactory(Provider<ShopCategoriesUseCase> provider, Provider<GoodsOverviewGateway> provider2, Provider<BrandRankingGateway> provider3) {
        this.repositoryProvider = provider;
        this.apiProvider = provider2;
        this.dataSourceProvider = provider3;
    }

    public static RankingViewModelFactory create(Provider<ShopCategoriesUseCase> provider, Provider<GoodsOverviewGateway> provider2, Provider<BrandRankingGateway> provider3) {
        return new RankingViewModelFactory(provider, provider2, provider3);
    }

    public static RankingViewModel newInstance(RankingState rankingState, ShopCategoriesUseCase shopCategoriesUseCase, GoodsOverviewGateway goodsOverviewGateway, BrandRankingGateway brandRankingGateway) {
        return new RankingViewModel(rankingState, shopCategoriesUseCase, goodsOverviewGateway, brandRankingGateway);
    }

    public RankingViewModel get(RankingState rankingState) {
        // Pulls one object from each provider per call and passes them in the order that
        // newInstance and the RankingViewModel constructor expect: repositoryProvider, then
        // apiProvider, then dataSourceProvider.
        return newInstance(rankingState, this.repositoryProvider.get(), this.apiProvider.get(), this.dataSourceProvider.get());
    }
}
