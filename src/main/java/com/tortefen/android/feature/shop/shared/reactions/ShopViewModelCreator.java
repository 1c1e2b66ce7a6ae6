/*
 * Builds GoodsReactionsViewModel instances from a caller-supplied GoodsReactionsState plus three
 * goods-reaction use cases drawn from injected providers. The providers are stored at construction
 * and resolved only when createViewModel runs. ShopViewModelFactory passes each initial state to
 * createViewModel.
 */
package com.tortefen.android.feature.shop.shared.reactions;

import javax.inject.Provider;

import com.tortefen.android.feature.usecase.goods.ClearLikeGoodsUseCase;
import com.tortefen.android.feature.usecase.goods.GetGoodsReactionsUseCase;
import com.tortefen.android.feature.usecase.goods.LikeGoodsUseCase;

public final class ShopViewModelCreator {
  /**
   * apiProvider supplies the GetGoodsReactionsUseCase, repositoryProvider the LikeGoodsUseCase and
   * databaseProvider the ClearLikeGoodsUseCase, in that constructor order.
   */
  private final Provider<GetGoodsReactionsUseCase> apiProvider;
  private final Provider<LikeGoodsUseCase> repositoryProvider;
  private final Provider<ClearLikeGoodsUseCase> databaseProvider;

  public ShopViewModelCreator(Provider<GetGoodsReactionsUseCase> apiProvider,
      Provider<LikeGoodsUseCase> repositoryProvider,
      Provider<ClearLikeGoodsUseCase> databaseProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ShopViewModelCreator create(Provider<GetGoodsReactionsUseCase> apiProvider,
      Provider<LikeGoodsUseCase> repositoryProvider,
      Provider<ClearLikeGoodsUseCase> databaseProvider) {
    return new ShopViewModelCreator(apiProvider, repositoryProvider, databaseProvider);
  }

  public static GoodsReactionsViewModel newInstance(GoodsReactionsState state,
      GetGoodsReactionsUseCase getGoodsReactionsUseCase, LikeGoodsUseCase likeGoodsUseCase,
      ClearLikeGoodsUseCase clearLikeGoodsUseCase) {
    return new GoodsReactionsViewModel(state, getGoodsReactionsUseCase, likeGoodsUseCase,
        clearLikeGoodsUseCase);
  }

  public GoodsReactionsViewModel createViewModel(GoodsReactionsState state) {
    // The caller supplies only the state; the three providers are read on every call and passed in
    // newInstance's parameter order.
    return newInstance(state, apiProvider.get(), repositoryProvider.get(), databaseProvider.get());
  }
}
