/*
 * Provides MyFollowingUsersLoader objects for dependency injection by combining a UserStore and an
 * ApiServiceManager taken from two providers. get() resolves both providers and delegates to
 * newInstance, which calls the loader constructor; create wraps the providers in a new factory.
 */
package com.tortefen.android.feature.follows;

import app.user.store.UserStore;

import com.tortefen.android.api.ApiServiceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ControllerFactory implements Factory<MyFollowingUsersLoader> {
  /**
   * Source of the UserStore passed as the first constructor argument.
   */
  private final Provider<UserStore> browserProvider;

  /**
   * Source of the ApiServiceManager, passed second.
   */
  private final Provider<ApiServiceManager> repositoryProvider;

  public ControllerFactory(Provider<UserStore> browserProvider,
      Provider<ApiServiceManager> repositoryProvider) {
    this.browserProvider = browserProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyFollowingUsersLoader get() {
    // Order must match the constructor: UserStore first, then ApiServiceManager. Each call builds a new
    // loader.
    return newInstance(browserProvider.get(), repositoryProvider.get());
  }

  public static ControllerFactory create(Provider<UserStore> browserProvider,
      Provider<ApiServiceManager> repositoryProvider) {
    return new ControllerFactory(browserProvider, repositoryProvider);
  }

  public static MyFollowingUsersLoader newInstance(UserStore browser,
      ApiServiceManager repository) {
    return new MyFollowingUsersLoader(browser, repository);
  }
}
