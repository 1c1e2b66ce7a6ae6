package com.tortefen.android.feature.filter.price;

import com.tortefen.android.repository.SearchRepository;

/**
 * Builds a GoodsFilterPriceLoader from a SearchRepository. Every get() takes a repository from the
 * provider and constructs a new loader, never reusing one.
 */
public final class PriceControllerFactory implements c.b.d_2<GoodsFilterPriceLoader> {
  private final f.a.a<SearchRepository> provider;

  public PriceControllerFactory(f.a.a<SearchRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static PriceControllerFactory create(f.a.a<SearchRepository> repositoryProvider) {
    return new PriceControllerFactory(repositoryProvider);
  }

  public static GoodsFilterPriceLoader newInstance(SearchRepository searchRepository) {
    return new GoodsFilterPriceLoader(searchRepository);
  }

  @Override
  public GoodsFilterPriceLoader get() {
    return newInstance(this.provider.get());
  }
}
