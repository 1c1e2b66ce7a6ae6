/*
 * Maps a SearchBrandApi provider onto SearchRepository2 construction, with newInstance as the path
 * for an API that is already resolved.
 */
package com.tortefen.android.repository;

import app.api.SearchBrandApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SearchRepository2. get() creates a new repository from SearchBrandApi
 * every call.
 */
public final class ShopFactory
  implements Factory<SearchRepository2>
{
  /**
   * Resolved lazily in get().
   */
  private final Provider<SearchBrandApi> searchBrandApiProvider;

  public ShopFactory(Provider<SearchBrandApi> searchBrandApiProvider)
  {
    this.searchBrandApiProvider = searchBrandApiProvider;
  }

  /**
   * Returns a new factory on each call; no caching.
   */
  public static ShopFactory create(Provider<SearchBrandApi> searchBrandApiProvider)
  {
    return new ShopFactory(searchBrandApiProvider);
  }

  public static SearchRepository2 newInstance(SearchBrandApi searchBrandApi)
  {
    return new SearchRepository2(searchBrandApi);
  }

  @Override
  public SearchRepository2 get()
  {
    return newInstance(this.searchBrandApiProvider.get());
  }
}
