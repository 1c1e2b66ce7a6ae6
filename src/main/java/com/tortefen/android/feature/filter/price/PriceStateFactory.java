/*
 * Supplies GoodsCountLoader objects for dependency injection: each get() fetches a
 * SearchRepository from the held provider and hands it to newInstance, which constructs a new
 * loader around it.
 */
package com.tortefen.android.feature.filter.price;

import javax.inject.Provider;

import com.tortefen.android.repository.SearchRepository;

public final class PriceStateFactory implements dagger.internal.Factory<GoodsCountLoader> {
  private final Provider<SearchRepository> provider;

  public PriceStateFactory(Provider<SearchRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static PriceStateFactory create(Provider<SearchRepository> repositoryProvider) {
    return new PriceStateFactory(repositoryProvider);
  }

  public static GoodsCountLoader newInstance(SearchRepository searchRepository) {
    return new GoodsCountLoader(searchRepository);
  }

  @Override
  public GoodsCountLoader get() {
    // No loader is kept between calls, so two get() calls yield two distinct loaders.
    return newInstance(this.provider.get());
  }
}
