package com.tortefen.android.repository;

import app.api.TorteFenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OnboardingRepository. Each get() builds a fresh repository from
 * TorteFenApi.
 */
public final class ThemeFactory
  implements Factory<OnboardingRepository>
{
  private final Provider<TorteFenApi> torteFenApiProvider;

  public ThemeFactory(Provider<TorteFenApi> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static ThemeFactory create(Provider<TorteFenApi> torteFenApiProvider)
  {
    return new ThemeFactory(torteFenApiProvider);
  }

  /**
   * Direct construction path that needs no provider.
   */
  public static OnboardingRepository newInstance(TorteFenApi torteFenApi)
  {
    return new OnboardingRepository(torteFenApi);
  }

  @Override
  public OnboardingRepository get()
  {
    return newInstance(this.torteFenApiProvider.get());
  }
}
