package com.tortefen.android.repository;

import app.api.TorteFenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BrandRepository. get() constructs a fresh instance from the current
 * TorteFenApi provider.
 */
public final class AccountFactory
  implements Factory<BrandRepository>
{
  private final Provider<TorteFenApi> torteFenApiProvider;

  public AccountFactory(Provider<TorteFenApi> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static AccountFactory create(Provider<TorteFenApi> torteFenApiProvider)
  {
    return new AccountFactory(torteFenApiProvider);
  }

  /**
   * Direct construction path that needs no provider.
   */
  public static BrandRepository newInstance(TorteFenApi torteFenApi)
  {
    return new BrandRepository(torteFenApi);
  }

  @Override
  public BrandRepository get()
  {
    return newInstance(this.torteFenApiProvider.get());
  }
}
