/*
 * Produces a BrowseViewModel for a given BrowseState, taking a CartCountManager and a
 * ShopRepository from injected providers. get fetches both on each call and forwards them to
 * newInstance, which is a plain constructor call that callers with ready dependencies can use
 * directly. create only wraps the constructor.
 */
package com.tortefen.android.feature.browse;

import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.repository.ShopRepository;

import javax.inject.Provider;

public final class BrowseViewModelCreator {
  private final Provider<CartCountManager> repositoryProvider;
  private final Provider<ShopRepository> preferencesProvider;

  public BrowseViewModelCreator(Provider<CartCountManager> repositoryProvider,
      Provider<ShopRepository> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static BrowseViewModelCreator create(Provider<CartCountManager> repositoryProvider,
      Provider<ShopRepository> preferencesProvider) {
    return new BrowseViewModelCreator(repositoryProvider, preferencesProvider);
  }

  public static BrowseViewModel newInstance(BrowseState state, CartCountManager repository,
      ShopRepository preferences) {
    return new BrowseViewModel(state, repository, preferences);
  }

  public BrowseViewModel get(BrowseState state) {
    // Passes the cart manager first and the shop repository second, matching the parameters of
    // newInstance.
    return newInstance(state, repositoryProvider.get(), preferencesProvider.get());
  }
}
