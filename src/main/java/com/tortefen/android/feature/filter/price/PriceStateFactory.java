package com.tortefen.android.feature.filter.price;

import com.tortefen.android.repository.SearchRepository;

/**
 * Builds a GoodsCountLoader from a SearchRepository. Each get() takes a repository from the
 * provider and returns a new loader.
 */
public final class PriceStateFactory implements c.b.d_2<GoodsCountLoader> {
  private final f.a.a<SearchRepository> provider;

  public PriceStateFactory(f.a.a<SearchRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static PriceStateFactory create(f.a.a<SearchRepository> repositoryProvider) {
    return new PriceStateFactory(repositoryProvider);
  }

  public static GoodsCountLoader newInstance(SearchRepository searchRepository) {
    return new GoodsCountLoader(searchRepository);
  }

  @Override
  public GoodsCountLoader get() {
    return newInstance(this.provider.get());
  }
}
