/*
 * Produces StyleRepository instances for Dagger by pulling an ApiService and a StyleApi from their
 * providers on each get().
 */
package com.tortefen.android.repository;

import app.review.api.StyleApi;
import app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StyleRepository, which combines ApiService and StyleApi.
 */
public final class PaymentFactory
  implements Factory<StyleRepository>
{
  private final Provider<ApiService> torteFenApiProvider;
  private final Provider<StyleApi> styleApiProvider;

  public PaymentFactory(Provider<ApiService> torteFenApiProvider, Provider<StyleApi> styleApiProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
    this.styleApiProvider = styleApiProvider;
  }

  public static PaymentFactory create(Provider<ApiService> torteFenApiProvider, Provider<StyleApi> styleApiProvider)
  {
    // Static form of the constructor that takes the providers in the same order.
    return new PaymentFactory(torteFenApiProvider, styleApiProvider);
  }

  /**
   * Argument order follows the StyleRepository constructor: torteFenApi first, then styleApi.
   */
  public static StyleRepository newInstance(ApiService torteFenApi, StyleApi styleApi)
  {
    return new StyleRepository(torteFenApi, styleApi);
  }

  @Override
  public StyleRepository get()
  {
    // ApiService is resolved before StyleApi. Every call yields a new repository, and whether
    // either API is shared depends on its provider's scope.
    return newInstance(this.torteFenApiProvider.get(), this.styleApiProvider.get());
  }
}
