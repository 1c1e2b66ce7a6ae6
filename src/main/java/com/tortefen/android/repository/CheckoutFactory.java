/*
 * Builds ReviewRepository instances for Dagger by resolving a ReviewApi provider and an ApiService
 * provider on each get() and passing both to newInstance.
 */
package com.tortefen.android.repository;

import app.review.api.ReviewApi;
import app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReviewRepository, which needs both ReviewApi and ApiService.
 */
public final class CheckoutFactory
  implements Factory<ReviewRepository>
{
  private final Provider<ReviewApi> reviewApiProvider;
  private final Provider<ApiService> torteFenApiProvider;

  public CheckoutFactory(Provider<ReviewApi> reviewApiProvider, Provider<ApiService> torteFenApiProvider)
  {
    this.reviewApiProvider = reviewApiProvider;
    this.torteFenApiProvider = torteFenApiProvider;
  }

  public static CheckoutFactory create(Provider<ReviewApi> reviewApiProvider, Provider<ApiService> torteFenApiProvider)
  {
    // Static form of the constructor that takes the providers in the same order.
    return new CheckoutFactory(reviewApiProvider, torteFenApiProvider);
  }

  /**
   * Argument order follows the ReviewRepository constructor: reviewApi first, then torteFenApi.
   */
  public static ReviewRepository newInstance(ReviewApi reviewApi, ApiService torteFenApi)
  {
    return new ReviewRepository(reviewApi, torteFenApi);
  }

  @Override
  public ReviewRepository get()
  {
    // Both providers are asked once per call, reviewApi first. Each repository is new, while the
    // two APIs are shared only as far as their providers' scopes allow.
    return newInstance(this.reviewApiProvider.get(), this.torteFenApiProvider.get());
  }
}
