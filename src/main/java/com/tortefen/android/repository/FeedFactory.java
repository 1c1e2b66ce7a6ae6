/*
 * Connects an ApiService provider to FeedsRepository construction, and newInstance can be used
 * directly when an ApiService is already at hand.
 */
package com.tortefen.android.repository;

import app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FeedsRepository. get() creates a new instance from ApiService on each
 * call.
 */
public final class FeedFactory
  implements Factory<FeedsRepository>
{
  /**
   * Held as a Provider so that resolution waits until get() and is repeated on every call.
   */
  private final Provider<ApiService> torteFenApiProvider;

  public FeedFactory(Provider<ApiService> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static FeedFactory create(Provider<ApiService> torteFenApiProvider)
  {
    return new FeedFactory(torteFenApiProvider);
  }

  public static FeedsRepository newInstance(ApiService torteFenApi)
  {
    return new FeedsRepository(torteFenApi);
  }

  @Override
  public FeedsRepository get()
  {
    return newInstance(this.torteFenApiProvider.get());
  }
}
