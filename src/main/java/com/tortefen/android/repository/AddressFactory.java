/*
 * Bridges Dagger's Provider of ApiService to GoodsOverviewRepository; create and the constructor
 * are interchangeable ways to build the factory.
 */
package com.tortefen.android.repository;

import app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GoodsOverviewRepository. Each get() builds a fresh instance from
 * ApiService.
 */
public final class AddressFactory
  implements Factory<GoodsOverviewRepository>
{
  private final Provider<ApiService> torteFenApiProvider;

  public AddressFactory(Provider<ApiService> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  /**
   * Returns a new factory on each call; nothing is cached.
   */
  public static AddressFactory create(Provider<ApiService> torteFenApiProvider)
  {
    return new AddressFactory(torteFenApiProvider);
  }

  public static GoodsOverviewRepository newInstance(ApiService torteFenApi)
  {
    return new GoodsOverviewRepository(torteFenApi);
  }

  @Override
  public GoodsOverviewRepository get()
  {
    // The provider is resolved here, lazily, and not at construction.
    return newInstance(this.torteFenApiProvider.get());
  }
}
