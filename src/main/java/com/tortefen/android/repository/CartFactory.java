package com.tortefen.android.repository;

import app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CollectionRepository. Each get() builds a new repository from ApiService.
 */
public final class CartFactory
  implements Factory<CollectionRepository>
{
  private final Provider<ApiService> torteFenApiProvider;

  public CartFactory(Provider<ApiService> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static CartFactory create(Provider<ApiService> torteFenApiProvider)
  {
    return new CartFactory(torteFenApiProvider);
  }

  /**
   * Construction path for callers that already hold a ApiService.
   */
  public static CollectionRepository newInstance(ApiService torteFenApi)
  {
    return new CollectionRepository(torteFenApi);
  }

  @Override
  public CollectionRepository get()
  {
    return newInstance(this.torteFenApiProvider.get());
  }
}
