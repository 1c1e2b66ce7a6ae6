package com.tortefen.android.feature.follows;

import app.user.store.b_2;

import com.tortefen.android.api.ApiServiceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for MyFollowingUsersLoader. Field names do not match the injected types.
 */
public final class ControllerFactory implements Factory<MyFollowingUsersLoader> {
  private final Provider<b_2> browserProvider;

  private final Provider<ApiServiceManager> repositoryProvider;

  public ControllerFactory(Provider<b_2> browserProvider,
      Provider<ApiServiceManager> repositoryProvider) {
    this.browserProvider = browserProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyFollowingUsersLoader get() {
    // Order must match the constructor: b_2 first, then ApiServiceManager. Each call builds a new
    // loader.
    return newInstance(browserProvider.get(), repositoryProvider.get());
  }

  public static ControllerFactory create(Provider<b_2> browserProvider,
      Provider<ApiServiceManager> repositoryProvider) {
    return new ControllerFactory(browserProvider, repositoryProvider);
  }

  public static MyFollowingUsersLoader newInstance(b_2 browser,
      ApiServiceManager repository) {
    return new MyFollowingUsersLoader(browser, repository);
  }
}
