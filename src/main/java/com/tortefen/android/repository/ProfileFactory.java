/*
 * Dagger factory that builds a new PopularGoodsRepository from the PopularGoodsApi provider each
 * time get() runs.
 */
package com.tortefen.android.repository;

import app.api.PopularGoodsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFactory
  implements Factory<PopularGoodsRepository>
{
  private final Provider<PopularGoodsApi> popularGoodsApiProvider;

  public ProfileFactory(Provider<PopularGoodsApi> popularGoodsApiProvider)
  {
    this.popularGoodsApiProvider = popularGoodsApiProvider;
  }

  public static ProfileFactory create(Provider<PopularGoodsApi> popularGoodsApiProvider)
  {
    return new ProfileFactory(popularGoodsApiProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a PopularGoodsApi.
   */
  public static PopularGoodsRepository newInstance(PopularGoodsApi popularGoodsApi)
  {
    return new PopularGoodsRepository(popularGoodsApi);
  }

  @Override
  public PopularGoodsRepository get()
  {
    // The provider is asked on every call.
    return newInstance(this.popularGoodsApiProvider.get());
  }
}
