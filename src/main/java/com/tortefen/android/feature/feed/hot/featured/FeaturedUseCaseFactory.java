/*
 * Dagger factory that creates a GetFeaturedContentsUseCase from an ApiServiceManager; get reads
 * the provider on each call and passes the result to newInstance.
 */
package com.tortefen.android.feature.feed.hot.featured;

import com.tortefen.android.api.ApiServiceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeaturedUseCaseFactory implements Factory<GetFeaturedContentsUseCase> {
  private final Provider<ApiServiceManager> apiProvider;

  public FeaturedUseCaseFactory(Provider<ApiServiceManager> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static FeaturedUseCaseFactory create(Provider<ApiServiceManager> apiProvider) {
    return new FeaturedUseCaseFactory(apiProvider);
  }

  public static GetFeaturedContentsUseCase newInstance(ApiServiceManager api) {
    return new GetFeaturedContentsUseCase(api);
  }

  /**
   * Each call builds a new use case object.
   */
  @Override
  public GetFeaturedContentsUseCase get() {
    return newInstance(apiProvider.get());
  }
}
