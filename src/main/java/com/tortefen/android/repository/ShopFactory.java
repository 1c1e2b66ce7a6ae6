package com.tortefen.android.repository;

import app.api.SearchBrandApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BrandSearchRepository. get() creates a new repository from SearchBrandApi
 * every call.
 */
public final class ShopFactory
  implements Factory<BrandSearchRepository>
{
  private final Provider<SearchBrandApi> searchBrandApiProvider;

  public ShopFactory(Provider<SearchBrandApi> searchBrandApiProvider)
  {
    this.searchBrandApiProvider = searchBrandApiProvider;
  }

  public static ShopFactory create(Provider<SearchBrandApi> searchBrandApiProvider)
  {
    return new ShopFactory(searchBrandApiProvider);
  }

  /**
   * Builds from an existing SearchBrandApi instance.
   */
  public static BrandSearchRepository newInstance(SearchBrandApi searchBrandApi)
  {
    return new BrandSearchRepository(searchBrandApi);
  }

  @Override
  public BrandSearchRepository get()
  {
    return newInstance(this.searchBrandApiProvider.get());
  }
}
