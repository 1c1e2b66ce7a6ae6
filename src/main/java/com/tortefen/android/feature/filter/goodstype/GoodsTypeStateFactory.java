package com.tortefen.android.feature.filter.goodstype;

import com.tortefen.android.repository.SearchRepository;

/**
 * Builds a GoodsTypeBrandFilter from a SearchRepository. Each get() asks the provider again and
 * returns a new instance, so nothing is cached here.
 */
public final class GoodsTypeStateFactory implements c.b.d_2<GoodsTypeBrandFilter> {
  private final f.a.a<SearchRepository> provider;

  public GoodsTypeStateFactory(f.a.a<SearchRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static GoodsTypeStateFactory create(f.a.a<SearchRepository> repositoryProvider) {
    return new GoodsTypeStateFactory(repositoryProvider);
  }

  public static GoodsTypeBrandFilter newInstance(SearchRepository searchRepository) {
    return new GoodsTypeBrandFilter(searchRepository);
  }

  @Override
  public GoodsTypeBrandFilter get() {
    return newInstance(this.provider.get());
  }
}
