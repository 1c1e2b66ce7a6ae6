/*
 * Dagger Factory that produces GetNextStyleListUseCase. Each get() call pulls an ApiServiceManager
 * and a FeedsRepository from their providers and builds a new use case from them.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.FeedsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StyleList2GridViewModel_Factory implements Factory<GetNextStyleListUseCase> {
  private final Provider<ApiServiceManager> cacheProvider;

  private final Provider<FeedsRepository> apiProvider;

  public StyleList2GridViewModel_Factory(
      Provider<ApiServiceManager> cacheProvider, Provider<FeedsRepository> apiProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GetNextStyleListUseCase get() {
    // A new GetNextStyleListUseCase is built on every call and nothing is cached, so a caller that
    // needs one shared instance must keep it itself.
    return newInstance(cacheProvider.get(), apiProvider.get());
  }

  public static StyleList2GridViewModel_Factory create(
      Provider<ApiServiceManager> cacheProvider, Provider<FeedsRepository> apiProvider) {
    return new StyleList2GridViewModel_Factory(cacheProvider, apiProvider);
  }

  public static GetNextStyleListUseCase newInstance(ApiServiceManager cache, FeedsRepository api) {
    return new GetNextStyleListUseCase(cache, api);
  }
}
