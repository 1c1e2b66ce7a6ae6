package com.tortefen.android.repository;

import app.api.TorteFenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GoodsRepository. get() returns a fresh instance unless the component scopes
 * it.
 */
public final class BannerFactory
  implements Factory<GoodsRepository>
{
  private final Provider<TorteFenApi> torteFenApiProvider;

  public BannerFactory(Provider<TorteFenApi> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static BannerFactory create(Provider<TorteFenApi> torteFenApiProvider)
  {
    return new BannerFactory(torteFenApiProvider);
  }

  /**
   * Construction path for callers that already hold a TorteFenApi.
   */
  public static GoodsRepository newInstance(TorteFenApi torteFenApi)
  {
    return new GoodsRepository(torteFenApi);
  }

  @Override
  public GoodsRepository get()
  {
    return newInstance(this.torteFenApiProvider.get());
  }
}
