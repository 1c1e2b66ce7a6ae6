/*
 * Supplies NextFollowingUsersLoader objects for injection. get() pulls an ApiServiceManager from
 * the provider and hands it to newInstance, which constructs the loader.
 */
package com.tortefen.android.feature.follows;

import com.tortefen.android.api.ApiServiceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListenerFactory implements Factory<NextFollowingUsersLoader> {
  private final Provider<ApiServiceManager> provider;

  public ListenerFactory(Provider<ApiServiceManager> provider) {
    this.provider = provider;
  }

  @Override
  public NextFollowingUsersLoader get() {
    // Builds a separate loader on each call.
    return newInstance(provider.get());
  }

  public static ListenerFactory create(Provider<ApiServiceManager> provider) {
    return new ListenerFactory(provider);
  }

  public static NextFollowingUsersLoader newInstance(ApiServiceManager repository) {
    return new NextFollowingUsersLoader(repository);
  }
}
