package com.tortefen.android.repository;

import app.api.TorteFenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FeedsRepository. get() creates a new instance from TorteFenApi on each
 * call.
 */
public final class FeedFactory
  implements Factory<FeedsRepository>
{
  private final Provider<TorteFenApi> torteFenApiProvider;

  public FeedFactory(Provider<TorteFenApi> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static FeedFactory create(Provider<TorteFenApi> torteFenApiProvider)
  {
    return new FeedFactory(torteFenApiProvider);
  }

  /**
   * Direct construction path that needs no provider.
   */
  public static FeedsRepository newInstance(TorteFenApi torteFenApi)
  {
    return new FeedsRepository(torteFenApi);
  }

  @Override
  public FeedsRepository get()
  {
    return newInstance(this.torteFenApiProvider.get());
  }
}
