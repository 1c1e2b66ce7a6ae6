package com.tortefen.android.feature.follows;

import app.user.store.b_2;

import com.tortefen.android.repository.BrandRepository;
import com.tortefen.android.repository.MeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for FollowingUsersPageLoader. The field names do not match the injected types.
 */
public final class ReducerFactory implements Factory<FollowingUsersPageLoader> {
  private final Provider<b_2> browserProvider;

  private final Provider<BrandRepository> appProvider;

  private final Provider<MeRepository> storeProvider;

  public ReducerFactory(Provider<b_2> browserProvider,
      Provider<BrandRepository> appProvider, Provider<MeRepository> storeProvider) {
    this.browserProvider = browserProvider;
    this.appProvider = appProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public FollowingUsersPageLoader get() {
    // Argument order is fixed by the constructor: b_2, then BrandRepository, then MeRepository.
    // Every call builds a new loader.
    return newInstance(browserProvider.get(), appProvider.get(), storeProvider.get());
  }

  public static ReducerFactory create(Provider<b_2> browserProvider,
      Provider<BrandRepository> appProvider, Provider<MeRepository> storeProvider) {
    return new ReducerFactory(browserProvider, appProvider, storeProvider);
  }

  public static FollowingUsersPageLoader newInstance(b_2 browser, BrandRepository app,
      MeRepository store) {
    return new FollowingUsersPageLoader(browser, app, store);
  }
}
