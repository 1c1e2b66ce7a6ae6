/*
 * Dagger factory that produces a new GoodsRepository from the ApiService provider on every get().
 */
package com.tortefen.android.repository;

import app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerFactory
  implements Factory<GoodsRepository>
{
  /**
   * Kept unresolved until get(), so creating the factory does not build an ApiService.
   */
  private final Provider<ApiService> torteFenApiProvider;

  public BannerFactory(Provider<ApiService> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static BannerFactory create(Provider<ApiService> torteFenApiProvider)
  {
    return new BannerFactory(torteFenApiProvider);
  }

  /**
   * Construction path for callers that already hold a ApiService.
   */
  public static GoodsRepository newInstance(ApiService torteFenApi)
  {
    return new GoodsRepository(torteFenApi);
  }

  @Override
  public GoodsRepository get()
  {
    // Whether repositories share one ApiService depends on the provider's scope.
    return newInstance(this.torteFenApiProvider.get());
  }
}
