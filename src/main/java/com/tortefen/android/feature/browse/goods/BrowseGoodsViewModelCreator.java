/*
 * Keeps four providers from construction. On each get, it draws one value from each provider and
 * passes them, with the initial state, to newInstance, which only calls the BrowseGoodsViewModel
 * constructor. create is a static wrapper around this class's constructor. newInstance can be
 * called directly when the dependencies are already built.
 */
package com.tortefen.android.feature.browse.goods;

import com.tortefen.android.repository.PopularGoodsRepository;
import com.tortefen.android.repository.ShopRepository;
import com.tortefen.android.repository.local.GetStoreHomeCatalogsUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Builds a BrowseGoodsViewModel from the initial state plus a CoroutineDispatcher, ShopRepository,
 * PopularGoodsRepository and GetStoreHomeCatalogsUseCase.
 */
public final class BrowseGoodsViewModelCreator {
  private final Provider<CoroutineDispatcher> scopeProvider;
  private final Provider<ShopRepository> storeProvider;
  private final Provider<PopularGoodsRepository> interactorProvider;
  private final Provider<GetStoreHomeCatalogsUseCase> trackerProvider;

  public BrowseGoodsViewModelCreator(Provider<CoroutineDispatcher> scopeProvider,
      Provider<ShopRepository> storeProvider,
      Provider<PopularGoodsRepository> interactorProvider,
      Provider<GetStoreHomeCatalogsUseCase> trackerProvider) {
    this.scopeProvider = scopeProvider;
    this.storeProvider = storeProvider;
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
  }

  public static BrowseGoodsViewModelCreator create(Provider<CoroutineDispatcher> scopeProvider,
      Provider<ShopRepository> storeProvider,
      Provider<PopularGoodsRepository> interactorProvider,
      Provider<GetStoreHomeCatalogsUseCase> trackerProvider) {
    return new BrowseGoodsViewModelCreator(scopeProvider, storeProvider, interactorProvider, trackerProvider);
  }

  /**
   * The parameter types fix the argument order: the dispatcher first, then ShopRepository,
   * PopularGoodsRepository and the use case. This is the same order in which get reads its
   * providers.
   */
  public static BrowseGoodsViewModel newInstance(BrowseGoodsState initialState, CoroutineDispatcher scope,
      ShopRepository interactor, PopularGoodsRepository tracker,
      GetStoreHomeCatalogsUseCase useCase) {
    return new BrowseGoodsViewModel(initialState, scope, interactor, tracker, useCase);
  }

  public BrowseGoodsViewModel get(BrowseGoodsState initialState) {
    // Nothing is cached here, so how often the dispatcher or the repositories are rebuilt depends
    // entirely on the provider bindings.
    return newInstance(initialState, scopeProvider.get(), storeProvider.get(), interactorProvider.get(), trackerProvider.get());
  }
}
