package com.tortefen.android.repository;

import app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StickersRepository. Each get() builds a new repository from the ApiService
 * provider.
 */
public final class SyncFactory
  implements Factory<StickersRepository>
{
  private final Provider<ApiService> torteFenApiProvider;

  public SyncFactory(Provider<ApiService> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static SyncFactory create(Provider<ApiService> torteFenApiProvider)
  {
    return new SyncFactory(torteFenApiProvider);
  }

  /**
   * Builds from an existing ApiService instance.
   */
  public static StickersRepository newInstance(ApiService torteFenApi)
  {
    return new StickersRepository(torteFenApi);
  }

  @Override
  public StickersRepository get()
  {
    return newInstance(this.torteFenApiProvider.get());
  }
}
