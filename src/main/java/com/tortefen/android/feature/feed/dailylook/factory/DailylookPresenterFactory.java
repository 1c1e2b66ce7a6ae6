/*
 * Dagger factory that makes a new DailyLookRepository from an ApiServiceManager and a
 * GetDailyLookWithReaction. get reads both providers, in that order, and hands the results to
 * newInstance. create wraps providers for later use, while newInstance builds the repository
 * directly from instances that already exist.
 */
package com.tortefen.android.feature.feed.dailylook.factory;

import com.tortefen.android.api.ApiServiceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DailylookPresenterFactory implements Factory<DailyLookRepository> {
  private final Provider<ApiServiceManager> apiServiceManagerProvider;

  private final Provider<GetDailyLookWithReaction> getDailyLookWithReactionProvider;

  public DailylookPresenterFactory(Provider<ApiServiceManager> apiServiceManagerProvider, Provider<GetDailyLookWithReaction> getDailyLookWithReactionProvider) {
    this.apiServiceManagerProvider = apiServiceManagerProvider;
    this.getDailyLookWithReactionProvider = getDailyLookWithReactionProvider;
  }

  @Override
  public DailyLookRepository get() {
    // Nothing is cached here, so every call asks both providers again and returns a new
    // repository.
    return newInstance(apiServiceManagerProvider.get(), getDailyLookWithReactionProvider.get());
  }

  public static DailylookPresenterFactory create(Provider<ApiServiceManager> apiServiceManagerProvider, Provider<GetDailyLookWithReaction> getDailyLookWithReactionProvider) {
    return new DailylookPresenterFactory(apiServiceManagerProvider, getDailyLookWithReactionProvider);
  }

  public static DailyLookRepository newInstance(ApiServiceManager apiServiceManager, GetDailyLookWithReaction getDailyLookWithReaction) {
    return new DailyLookRepository(apiServiceManager, getDailyLookWithReaction);
  }
}
