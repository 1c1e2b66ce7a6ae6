package com.tortefen.android.repository;

import app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BaseApiRepository. Each get() returns a new instance from the ApiService
 * provider.
 */
public final class MessageFactory
  implements Factory<BaseApiRepository>
{
  private final Provider<ApiService> torteFenApiProvider;

  public MessageFactory(Provider<ApiService> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static MessageFactory create(Provider<ApiService> torteFenApiProvider)
  {
    return new MessageFactory(torteFenApiProvider);
  }

  /**
   * Construction path for callers already holding a ApiService.
   */
  public static BaseApiRepository newInstance(ApiService torteFenApi)
  {
    return new BaseApiRepository(torteFenApi);
  }

  @Override
  public BaseApiRepository get()
  {
    return newInstance(this.torteFenApiProvider.get());
  }
}
