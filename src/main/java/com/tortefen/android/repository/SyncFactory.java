package com.tortefen.android.repository;

import app.api.TorteFenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StickersRepository. Each get() builds a new repository from the TorteFenApi
 * provider.
 */
public final class SyncFactory
  implements Factory<StickersRepository>
{
  private final Provider<TorteFenApi> torteFenApiProvider;

  public SyncFactory(Provider<TorteFenApi> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static SyncFactory create(Provider<TorteFenApi> torteFenApiProvider)
  {
    return new SyncFactory(torteFenApiProvider);
  }

  /**
   * Builds from an existing TorteFenApi instance.
   */
  public static StickersRepository newInstance(TorteFenApi torteFenApi)
  {
    return new StickersRepository(torteFenApi);
  }

  @Override
  public StickersRepository get()
  {
    return newInstance(this.torteFenApiProvider.get());
  }
}
