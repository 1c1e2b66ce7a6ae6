/*
 * Builds GoodsTypeFetcher objects for dependency injection. The instance holds a provider of
 * SearchRepository, and each get() takes one repository from it and wraps it in a new fetcher
 * through newInstance.
 */
package com.tortefen.android.feature.filter.goodstype;

import javax.inject.Provider;

import com.tortefen.android.repository.SearchRepository;

public final class GoodsTypeControllerFactory implements dagger.internal.Factory<GoodsTypeFetcher> {
  private final Provider<SearchRepository> provider;

  public GoodsTypeControllerFactory(Provider<SearchRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static GoodsTypeControllerFactory create(Provider<SearchRepository> repositoryProvider) {
    return new GoodsTypeControllerFactory(repositoryProvider);
  }

  /**
   * Static, so a fetcher can be built straight from a repository, without a factory instance.
   */
  public static GoodsTypeFetcher newInstance(SearchRepository searchRepository) {
    return new GoodsTypeFetcher(searchRepository);
  }

  @Override
  public GoodsTypeFetcher get() {
    return newInstance(this.provider.get());
  }
}
