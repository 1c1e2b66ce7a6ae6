/*
 * Creates BrandFollowersUseCase instances for injection from a UserStore, a BrandRepository and a
 * MeRepository, each fetched from its provider when get() runs. newInstance calls the use case
 * constructor with the three values in that order, and create wraps the providers in a new
 * factory. No other state is held, so each get() returns a new use case.
 */
package com.tortefen.android.feature.follows;

import app.user.store.UserStore;

import com.tortefen.android.repository.BrandRepository;
import com.tortefen.android.repository.MeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<BrandFollowersUseCase> {
  private final Provider<UserStore> browserProvider;

  /**
   * Provider of the BrandRepository, the second constructor argument.
   */
  private final Provider<BrandRepository> appProvider;

  private final Provider<MeRepository> storeProvider;

  public ServiceFactory(Provider<UserStore> browserProvider,
      Provider<BrandRepository> appProvider, Provider<MeRepository> storeProvider) {
    this.browserProvider = browserProvider;
    this.appProvider = appProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public BrandFollowersUseCase get() {
    // Arguments must keep the constructor order: UserStore, then BrandRepository, then MeRepository.
    return newInstance(browserProvider.get(), appProvider.get(), storeProvider.get());
  }

  public static ServiceFactory create(Provider<UserStore> browserProvider,
      Provider<BrandRepository> appProvider, Provider<MeRepository> storeProvider) {
    return new ServiceFactory(browserProvider, appProvider, storeProvider);
  }

  public static BrandFollowersUseCase newInstance(UserStore browser, BrandRepository app,
      MeRepository store) {
    return new BrandFollowersUseCase(browser, app, store);
  }
}
