/*
 * Dagger factory that creates a GetFeaturedContentsAllUseCase from an ApiServiceManager; get
 * fetches the manager from the stored provider on each call and hands it to newInstance.
 */
package com.tortefen.android.feature.feed.hot.featured;

import com.tortefen.android.api.ApiServiceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeaturedRepositoryFactory implements Factory<GetFeaturedContentsAllUseCase> {
  private final Provider<ApiServiceManager> apiProvider;

  public FeaturedRepositoryFactory(Provider<ApiServiceManager> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static FeaturedRepositoryFactory create(Provider<ApiServiceManager> apiProvider) {
    return new FeaturedRepositoryFactory(apiProvider);
  }

  public static GetFeaturedContentsAllUseCase newInstance(ApiServiceManager api) {
    return new GetFeaturedContentsAllUseCase(api);
  }

  /**
   * Each call builds a new use case object.
   */
  @Override
  public GetFeaturedContentsAllUseCase get() {
    return newInstance(apiProvider.get());
  }
}
