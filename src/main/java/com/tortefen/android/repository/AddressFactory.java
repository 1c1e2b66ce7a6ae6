package com.tortefen.android.repository;

import app.api.TorteFenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GoodsOverviewRepository. Each get() builds a fresh instance from
 * TorteFenApi.
 */
public final class AddressFactory
  implements Factory<GoodsOverviewRepository>
{
  private final Provider<TorteFenApi> torteFenApiProvider;

  public AddressFactory(Provider<TorteFenApi> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static AddressFactory create(Provider<TorteFenApi> torteFenApiProvider)
  {
    return new AddressFactory(torteFenApiProvider);
  }

  /**
   * Direct construction path that needs no provider.
   */
  public static GoodsOverviewRepository newInstance(TorteFenApi torteFenApi)
  {
    return new GoodsOverviewRepository(torteFenApi);
  }

  @Override
  public GoodsOverviewRepository get()
  {
    return newInstance(this.torteFenApiProvider.get());
  }
}
