package com.tortefen.android.repository;

import app.api.TorteFenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BaseApiRepository. Each get() returns a new instance from the TorteFenApi
 * provider.
 */
public final class MessageFactory
  implements Factory<BaseApiRepository>
{
  private final Provider<TorteFenApi> torteFenApiProvider;

  public MessageFactory(Provider<TorteFenApi> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static MessageFactory create(Provider<TorteFenApi> torteFenApiProvider)
  {
    return new MessageFactory(torteFenApiProvider);
  }

  /**
   * Construction path for callers already holding a TorteFenApi.
   */
  public static BaseApiRepository newInstance(TorteFenApi torteFenApi)
  {
    return new BaseApiRepository(torteFenApi);
  }

  @Override
  public BaseApiRepository get()
  {
    return newInstance(this.torteFenApiProvider.get());
  }
}
