package com.tortefen.android.repository;

import app.review.api.StyleApi;
import app.api.TorteFenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StyleRepository, which combines TorteFenApi and StyleApi.
 */
public final class PaymentFactory
  implements Factory<StyleRepository>
{
  private final Provider<TorteFenApi> torteFenApiProvider;
  private final Provider<StyleApi> styleApiProvider;

  public PaymentFactory(Provider<TorteFenApi> torteFenApiProvider, Provider<StyleApi> styleApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
    this.styleApiProvider = styleApiProvider;
  }

  public static PaymentFactory create(Provider<TorteFenApi> torteFenApiProvider, Provider<StyleApi> styleApiProvider)
  {
    return new PaymentFactory(torteFenApiProvider, styleApiProvider);
  }

  /**
   * Argument order follows the StyleRepository constructor: torteFenApi first, then styleApi.
   */
  public static StyleRepository newInstance(TorteFenApi torteFenApi, StyleApi styleApi)
  {
    return new StyleRepository(torteFenApi, styleApi);
  }

  @Override
  public StyleRepository get()
  {
    // Resolves both providers on each call, so every get() builds a new repository.
    return newInstance(this.torteFenApiProvider.get(), this.styleApiProvider.get());
  }
}
