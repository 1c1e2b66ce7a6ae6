/*
 * Dagger factory that makes a GetDailyLookWithReaction from an ApiServiceManager provider. get
 * reads the provider and passes the result to newInstance, and create is the static way to build
 * the factory.
 */
package com.tortefen.android.feature.feed.dailylook.factory;

import com.tortefen.android.api.ApiServiceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DailylookRepositoryFactory implements Factory<GetDailyLookWithReaction> {
  private final Provider<ApiServiceManager> apiServiceManagerProvider;

  public DailylookRepositoryFactory(Provider<ApiServiceManager> apiServiceManagerProvider) {
    this.apiServiceManagerProvider = apiServiceManagerProvider;
  }

  @Override
  public GetDailyLookWithReaction get() {
    // Each call returns a new instance; the factory itself keeps nothing but the provider.
    return newInstance(apiServiceManagerProvider.get());
  }

  public static DailylookRepositoryFactory create(Provider<ApiServiceManager> apiServiceManagerProvider) {
    return new DailylookRepositoryFactory(apiServiceManagerProvider);
  }

  public static GetDailyLookWithReaction newInstance(ApiServiceManager apiServiceManager) {
    return new GetDailyLookWithReaction(apiServiceManager);
  }
}
