package com.tortefen.android.feature.filter.goodstype;

import com.tortefen.android.repository.SearchRepository;

/**
 * Builds a GoodsTypeFetcher from a SearchRepository. Every get() takes a repository from the
 * provider and constructs a new fetcher, never reusing one.
 */
public final class GoodsTypeControllerFactory implements c.b.d_2<GoodsTypeFetcher> {
  private final f.a.a<SearchRepository> provider;

  public GoodsTypeControllerFactory(f.a.a<SearchRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static GoodsTypeControllerFactory create(f.a.a<SearchRepository> repositoryProvider) {
    return new GoodsTypeControllerFactory(repositoryProvider);
  }

  public static GoodsTypeFetcher newInstance(SearchRepository searchRepository) {
    return new GoodsTypeFetcher(searchRepository);
  }

  @Override
  public GoodsTypeFetcher get() {
    return newInstance(this.provider.get());
  }
}
