/*
 * Builds UploadGoodsSearchViewModel instances from a state plus four goods use cases. The
 * constructor only stores the providers. createViewModel pulls one instance from each provider per
 * call, in the order recommend list, recommend, search paging, search. It then passes them with
 * the state to newInstance, which calls the view model constructor in the same argument order. The
 * static create takes the same parameters as the constructor and is an alternative way to build
 * the factory.
 */
package com.tortefen.android.feature.upload.search;

import com.tortefen.android.feature.upload.goods.RecommendGoodsListUseCase;
import com.tortefen.android.feature.upload.goods.RecommendGoodsUseCase;
import com.tortefen.android.feature.upload.goods.SearchGoodsPagingUseCase;
import com.tortefen.android.feature.upload.goods.SearchGoodsUseCase;
import javax.inject.Provider;

public final class UploadGoodsSearchViewModelFactory {
  /**
   * Providers are kept instead of use cases, so nothing is resolved until a view model is actually
   * created.
   */
  private final Provider<RecommendGoodsListUseCase> recommendGoodsListUseCaseProvider;

  private final Provider<RecommendGoodsUseCase> recommendGoodsUseCaseProvider;

  private final Provider<SearchGoodsPagingUseCase> searchGoodsPagingUseCaseProvider;

  private final Provider<SearchGoodsUseCase> searchGoodsUseCaseProvider;

  public UploadGoodsSearchViewModelFactory(
      Provider<RecommendGoodsListUseCase> recommendGoodsListUseCaseProvider,
      Provider<RecommendGoodsUseCase> recommendGoodsUseCaseProvider,
      Provider<SearchGoodsPagingUseCase> searchGoodsPagingUseCaseProvider,
      Provider<SearchGoodsUseCase> searchGoodsUseCaseProvider) {
    this.recommendGoodsListUseCaseProvider = recommendGoodsListUseCaseProvider;
    this.recommendGoodsUseCaseProvider = recommendGoodsUseCaseProvider;
    this.searchGoodsPagingUseCaseProvider = searchGoodsPagingUseCaseProvider;
    this.searchGoodsUseCaseProvider = searchGoodsUseCaseProvider;
  }

  /**
   * Every provider is asked again on each call, so whether view models share use case instances
   * depends on how each provider is bound.
   */
  public UploadGoodsSearchViewModel createViewModel(UploadGoodsSearchState state) {
    return newInstance(
        state,
        recommendGoodsListUseCaseProvider.get(),
        recommendGoodsUseCaseProvider.get(),
        searchGoodsPagingUseCaseProvider.get(),
        searchGoodsUseCaseProvider.get());
  }

  public static UploadGoodsSearchViewModelFactory create(
      Provider<RecommendGoodsListUseCase> recommendGoodsListUseCaseProvider,
      Provider<RecommendGoodsUseCase> recommendGoodsUseCaseProvider,
      Provider<SearchGoodsPagingUseCase> searchGoodsPagingUseCaseProvider,
      Provider<SearchGoodsUseCase> searchGoodsUseCaseProvider) {
    return new UploadGoodsSearchViewModelFactory(
        recommendGoodsListUseCaseProvider,
        recommendGoodsUseCaseProvider,
        searchGoodsPagingUseCaseProvider,
        searchGoodsUseCaseProvider);
  }

  /**
   * Argument order must match the UploadGoodsSearchViewModel constructor; a caller already holding
   * the use cases can call this directly.
   */
  public static UploadGoodsSearchViewModel newInstance(
      UploadGoodsSearchState state,
      RecommendGoodsListUseCase recommendGoodsListUseCase,
      RecommendGoodsUseCase recommendGoodsUseCase,
      SearchGoodsPagingUseCase searchGoodsPagingUseCase,
      SearchGoodsUseCase searchGoodsUseCase) {
    return new UploadGoodsSearchViewModel(
        state,
        recommendGoodsListUseCase,
        recommendGoodsUseCase,
        searchGoodsPagingUseCase,
        searchGoodsUseCase);
  }
}
