/*
 * Links an ApiService provider to OnboardingRepository creation, and exposes newInstance for code
 * that already has an ApiService.
 */
package com.tortefen.android.repository;

import app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OnboardingRepository. Each get() builds a fresh repository from
 * ApiService.
 */
public final class ThemeFactory
  implements Factory<OnboardingRepository>
{
  private final Provider<ApiService> torteFenApiProvider;

  public ThemeFactory(Provider<ApiService> torteFenApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static ThemeFactory create(Provider<ApiService> torteFenApiProvider)
  {
    return new ThemeFactory(torteFenApiProvider);
  }

  public static OnboardingRepository newInstance(ApiService torteFenApi)
  {
    return new OnboardingRepository(torteFenApi);
  }

  @Override
  public OnboardingRepository get()
  {
    // ApiService is resolved here on each call, never in the constructor.
    return newInstance(this.torteFenApiProvider.get());
  }
}
