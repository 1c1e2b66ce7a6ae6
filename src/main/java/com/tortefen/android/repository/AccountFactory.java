/*
 * Turns a Provider of ApiService into BrandRepository instances, and newInstance offers a static
 * path for callers that already hold an ApiService.
 */
package com.tortefen.android.repository;

import app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BrandRepository. get() constructs a fresh instance from the current
 * ApiService provider.
 */
public final class AccountFactory
  implements Factory<BrandRepository>
{
  private final Provider<ApiService> torteFenApiProvider;

  public AccountFactory(Provider<ApiService> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static AccountFactory create(Provider<ApiService> torteFenApiProvider)
  {
    return new AccountFactory(torteFenApiProvider);
  }

  public static BrandRepository newInstance(ApiService torteFenApi)
  {
    return new BrandRepository(torteFenApi);
  }

  @Override
  public BrandRepository get()
  {
    // The provider's scope, not this factory, decides whether repositories share a single
    // ApiService.
    return newInstance(this.torteFenApiProvider.get());
  }
}
