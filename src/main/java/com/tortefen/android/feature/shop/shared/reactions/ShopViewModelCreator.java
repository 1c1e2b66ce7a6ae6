package com.tortefen.android.feature.shop.shared.reactions;

import com.tortefen.android.feature.usecase.goods.ClearLikeGoodsUseCase;
import com.tortefen.android.feature.usecase.goods.GetGoodsReactionsUseCase;
import com.tortefen.android.feature.usecase.goods.LikeGoodsUseCase;

/**
 * Builds GoodsReactionsViewModel instances. The state comes from the caller, and the three use
 * cases come from the providers held here.
 */
public final class ShopViewModelCreator {
  private final f.a.a<GetGoodsReactionsUseCase> apiProvider;
  private final f.a.a<LikeGoodsUseCase> repositoryProvider;
  private final f.a.a<ClearLikeGoodsUseCase> databaseProvider;

  public ShopViewModelCreator(f.a.a<GetGoodsReactionsUseCase> apiProvider,
      f.a.a<LikeGoodsUseCase> repositoryProvider,
      f.a.a<ClearLikeGoodsUseCase> databaseProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ShopViewModelCreator create(f.a.a<GetGoodsReactionsUseCase> apiProvider,
      f.a.a<LikeGoodsUseCase> repositoryProvider,
      f.a.a<ClearLikeGoodsUseCase> databaseProvider) {
    return new ShopViewModelCreator(apiProvider, repositoryProvider, databaseProvider);
  }

  /**
   * Argument order matches the GoodsReactionsViewModel constructor: state first, then the get,
   * like and clear use cases.
   */
  public static GoodsReactionsViewModel newInstance(GoodsReactionsState state,
      GetGoodsReactionsUseCase getGoodsReactionsUseCase, LikeGoodsUseCase likeGoodsUseCase,
      ClearLikeGoodsUseCase clearLikeGoodsUseCase) {
    return new GoodsReactionsViewModel(state, getGoodsReactionsUseCase, likeGoodsUseCase,
        clearLikeGoodsUseCase);
  }

  /**
   * The use cases are read from their providers on every call, so nothing is kept between view
   * models.
   */
  public GoodsReactionsViewModel createViewModel(GoodsReactionsState state) {
    return newInstance(state, apiProvider.get(), repositoryProvider.get(), databaseProvider.get());
  }
}
