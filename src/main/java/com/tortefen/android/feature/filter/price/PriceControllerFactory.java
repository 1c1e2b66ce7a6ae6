/*
 * Builds GoodsFilterPriceLoader objects for dependency injection by taking a SearchRepository from
 * the stored provider on each get() and passing it to newInstance, which always constructs a new
 * loader.
 */
package com.tortefen.android.feature.filter.price;

import javax.inject.Provider;

import com.tortefen.android.repository.SearchRepository;

public final class PriceControllerFactory implements dagger.internal.Factory<GoodsFilterPriceLoader> {
  private final Provider<SearchRepository> provider;

  public PriceControllerFactory(Provider<SearchRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static PriceControllerFactory create(Provider<SearchRepository> repositoryProvider) {
    return new PriceControllerFactory(repositoryProvider);
  }

  /**
   * Can be called without a factory instance when a repository is already at hand.
   */
  public static GoodsFilterPriceLoader newInstance(SearchRepository searchRepository) {
    return new GoodsFilterPriceLoader(searchRepository);
  }

  @Override
  public GoodsFilterPriceLoader get() {
    return newInstance(this.provider.get());
  }
}
