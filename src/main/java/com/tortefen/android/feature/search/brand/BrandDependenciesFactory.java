/*
 * Dagger factory that builds a BrandSearchViewModel from a SearchRepository2 and a
 * RecommendedBrandProvider. get() asks both providers for a value and passes them, in that order,
 * to newInstance, which calls the constructor, so each get() call yields a new view model.
 */
package com.tortefen.android.feature.search.brand;

import com.tortefen.android.repository.SearchRepository2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrandDependenciesFactory implements Factory<BrandSearchViewModel> {
  private final Provider<SearchRepository2> sessionProvider;

  private final Provider<RecommendedBrandProvider> presenterProvider;

  public BrandDependenciesFactory(Provider<SearchRepository2> sessionProvider,
      Provider<RecommendedBrandProvider> presenterProvider) {
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static BrandDependenciesFactory create(Provider<SearchRepository2> sessionProvider,
      Provider<RecommendedBrandProvider> presenterProvider) {
    return new BrandDependenciesFactory(sessionProvider, presenterProvider);
  }

  public static BrandSearchViewModel newInstance(SearchRepository2 session,
      RecommendedBrandProvider presenter) {
    return new BrandSearchViewModel(session, presenter);
  }

  @Override
  public BrandSearchViewModel get() {
    // Both providers are resolved here, on every call, not when the factory is created.
    return newInstance(sessionProvider.get(), presenterProvider.get());
  }
}
