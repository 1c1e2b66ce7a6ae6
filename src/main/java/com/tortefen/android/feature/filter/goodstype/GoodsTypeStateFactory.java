/*
 * Builds GoodsTypeBrandFilter objects for dependency injection: each get() takes one
 * SearchRepository from the held provider and passes it to newInstance, which constructs a new
 * filter.
 */
package com.tortefen.android.feature.filter.goodstype;

import javax.inject.Provider;

import com.tortefen.android.repository.SearchRepository;

public final class GoodsTypeStateFactory implements dagger.internal.Factory<GoodsTypeBrandFilter> {
  private final Provider<SearchRepository> provider;

  public GoodsTypeStateFactory(Provider<SearchRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static GoodsTypeStateFactory create(Provider<SearchRepository> repositoryProvider) {
    return new GoodsTypeStateFactory(repositoryProvider);
  }

  public static GoodsTypeBrandFilter newInstance(SearchRepository searchRepository) {
    return new GoodsTypeBrandFilter(searchRepository);
  }

  @Override
  public GoodsTypeBrandFilter get() {
    // The provider is asked on every call, so this factory keeps no repository and no filter
    // between calls.
    return newInstance(this.provider.get());
  }
}
