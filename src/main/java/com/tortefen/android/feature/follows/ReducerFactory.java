/*
 * Creates FollowingUsersPageLoader instances for injection from three providers: a UserStore, a
 * BrandRepository and a MeRepository. get() resolves all three in turn and delegates to
 * newInstance, which calls the loader constructor with them in that order; create builds the
 * factory from the same providers. The factory holds no state other than the providers.
 */
package com.tortefen.android.feature.follows;

import app.user.store.UserStore;

import com.tortefen.android.repository.BrandRepository;
import com.tortefen.android.repository.MeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReducerFactory implements Factory<FollowingUsersPageLoader> {
  /**
   * Provider of the UserStore, the first constructor argument.
   */
  private final Provider<UserStore> browserProvider;

  private final Provider<BrandRepository> appProvider;

  /**
   * Provider of the MeRepository, passed last.
   */
  private final Provider<MeRepository> storeProvider;

  public ReducerFactory(Provider<UserStore> browserProvider,
      Provider<BrandRepository> appProvider, Provider<MeRepository> storeProvider) {
    this.browserProvider = browserProvider;
    this.appProvider = appProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public FollowingUsersPageLoader get() {
    // Argument order is fixed by the constructor: UserStore, then BrandRepository, then MeRepository.
    // Every call builds a new loader.
    return newInstance(browserProvider.get(), appProvider.get(), storeProvider.get());
  }

  public static ReducerFactory create(Provider<UserStore> browserProvider,
      Provider<BrandRepository> appProvider, Provider<MeRepository> storeProvider) {
    return new ReducerFactory(browserProvider, appProvider, storeProvider);
  }

  public static FollowingUsersPageLoader newInstance(UserStore browser, BrandRepository app,
      MeRepository store) {
    return new FollowingUsersPageLoader(browser, app, store);
  }
}
