/*
 * Creates GoodsBundleDetailViewModel instances from an initial state plus seven dependencies,
 * which it pulls from Providers held since construction. create and the constructor only store the
 * providers, and nothing is fetched until newViewModel. newViewModel calls get() on each provider
 * and passes the results, together with the state, to newInstance. newInstance can also be called
 * directly with dependencies that are already resolved. GoodsBundleDetailMavericksFactory reaches
 * this class through newViewModel.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail;

import com.tortefen.android.feature.usecase.SearchGoodsUseCase;
import com.tortefen.android.feature.usecase.ShopCategoriesUseCase;
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleBannersUseCase;
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleFeaturedGoodsUseCase;
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleUseCase;
import com.tortefen.android.feature.shop.history.GoodsBundleHistoryStore;
import com.tortefen.android.repository.ShopRepository;

import javax.inject.Provider;

public final class GoodsBundleDetailViewModel_Factory {
  /**
   * The provider fields are read only in newViewModel. Whether a call gets a shared or a fresh
   * dependency depends on how each Provider was bound, not on this class.
   */
  private final Provider<ShopCategoriesUseCase> shopCategoriesUseCaseProvider;

  private final Provider<GetGoodsBundleUseCase> getGoodsBundleUseCaseProvider;

  private final Provider<GetGoodsBundleBannersUseCase> getGoodsBundleBannersUseCaseProvider;

  private final Provider<GetGoodsBundleFeaturedGoodsUseCase> getGoodsBundleFeaturedGoodsUseCaseProvider;

  private final Provider<SearchGoodsUseCase> searchGoodsUseCaseProvider;

  private final Provider<GoodsBundleHistoryStore> goodsBundleHistoryStoreProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  /**
   * The providers are stored as given, without null checks, so a null provider fails only when
   * newViewModel calls get() on it.
   */
  public GoodsBundleDetailViewModel_Factory(Provider<ShopCategoriesUseCase> shopCategoriesUseCaseProvider,
      Provider<GetGoodsBundleUseCase> getGoodsBundleUseCaseProvider,
      Provider<GetGoodsBundleBannersUseCase> getGoodsBundleBannersUseCaseProvider,
      Provider<GetGoodsBundleFeaturedGoodsUseCase> getGoodsBundleFeaturedGoodsUseCaseProvider,
      Provider<SearchGoodsUseCase> searchGoodsUseCaseProvider,
      Provider<GoodsBundleHistoryStore> goodsBundleHistoryStoreProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.shopCategoriesUseCaseProvider = shopCategoriesUseCaseProvider;
    this.getGoodsBundleUseCaseProvider = getGoodsBundleUseCaseProvider;
    this.getGoodsBundleBannersUseCaseProvider = getGoodsBundleBannersUseCaseProvider;
    this.getGoodsBundleFeaturedGoodsUseCaseProvider = getGoodsBundleFeaturedGoodsUseCaseProvider;
    this.searchGoodsUseCaseProvider = searchGoodsUseCaseProvider;
    this.goodsBundleHistoryStoreProvider = goodsBundleHistoryStoreProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  /**
   * This is the static counterpart of the constructor and takes its parameters in the same order.
   */
  public static GoodsBundleDetailViewModel_Factory create(
      Provider<ShopCategoriesUseCase> shopCategoriesUseCaseProvider,
      Provider<GetGoodsBundleUseCase> getGoodsBundleUseCaseProvider,
      Provider<GetGoodsBundleBannersUseCase> getGoodsBundleBannersUseCaseProvider,
      Provider<GetGoodsBundleFeaturedGoodsUseCase> getGoodsBundleFeaturedGoodsUseCaseProvider,
      Provider<SearchGoodsUseCase> searchGoodsUseCaseProvider,
      Provider<GoodsBundleHistoryStore> goodsBundleHistoryStoreProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new GoodsBundleDetailViewModel_Factory(shopCategoriesUseCaseProvider, getGoodsBundleUseCaseProvider, getGoodsBundleBannersUseCaseProvider, getGoodsBundleFeaturedGoodsUseCaseProvider, searchGoodsUseCaseProvider, goodsBundleHistoryStoreProvider, shopRepositoryProvider);
  }

  /**
   * Passes the state first, then the seven dependencies in the same order as this class's
   * providers, to the GoodsBundleDetailViewModel constructor.
   */
  public static GoodsBundleDetailViewModel newInstance(GoodsBundleDetailState initialState,
      ShopCategoriesUseCase shopCategoriesUseCase, GetGoodsBundleUseCase getGoodsBundleUseCase,
      GetGoodsBundleBannersUseCase getGoodsBundleBannersUseCase,
      GetGoodsBundleFeaturedGoodsUseCase getGoodsBundleFeaturedGoodsUseCase,
      SearchGoodsUseCase searchGoodsUseCase, GoodsBundleHistoryStore goodsBundleHistoryStore,
      ShopRepository shopRepository) {
    return new GoodsBundleDetailViewModel(initialState, shopCategoriesUseCase, getGoodsBundleUseCase, getGoodsBundleBannersUseCase, getGoodsBundleFeaturedGoodsUseCase, searchGoodsUseCase, goodsBundleHistoryStore, shopRepository);
  }

  public GoodsBundleDetailViewModel newViewModel(GoodsBundleDetailState state) {
      // Every call runs get() on all seven providers, in declaration order. If a provider throws,
      // creation stops before the view model is built.
      return newInstance(state, shopCategoriesUseCaseProvider.get(), getGoodsBundleUseCaseProvider.get(), getGoodsBundleBannersUseCaseProvider.get(), getGoodsBundleFeaturedGoodsUseCaseProvider.get(), searchGoodsUseCaseProvider.get(), goodsBundleHistoryStoreProvider.get(), shopRepositoryProvider.get());
  }
}
