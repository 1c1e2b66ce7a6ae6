package com.tortefen.android.repository;

import app.api.TorteFenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CollectionRepository. Each get() builds a new repository from TorteFenApi.
 */
public final class CartFactory
  implements Factory<CollectionRepository>
{
  private final Provider<TorteFenApi> torteFenApiProvider;

  public CartFactory(Provider<TorteFenApi> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static CartFactory create(Provider<TorteFenApi> torteFenApiProvider)
  {
    return new CartFactory(torteFenApiProvider);
  }

  /**
   * Construction path for callers that already hold a TorteFenApi.
   */
  public static CollectionRepository newInstance(TorteFenApi torteFenApi)
  {
    return new CollectionRepository(torteFenApi);
  }

  @Override
  public CollectionRepository get()
  {
    return newInstance(this.torteFenApiProvider.get());
  }
}
