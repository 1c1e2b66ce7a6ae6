/*
 * Gives Dagger new HashtagRepository instances, each built from the current values of an
 * ApiService provider and an ApiServiceManager provider.
 */
package com.tortefen.android.repository;

import com.tortefen.android.api.ApiServiceManager;

import app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for HashtagRepository, which needs both ApiService and ApiServiceManager.
 */
public final class SearchFactory
  implements Factory<HashtagRepository>
{
  /**
   * Both providers stay unresolved until get(), so building the factory creates neither
   * dependency.
   */
  private final Provider<ApiService> torteFenApiProvider;
  private final Provider<ApiServiceManager> apiServiceManagerProvider;

  public SearchFactory(Provider<ApiService> torteFenApiProvider, Provider<ApiServiceManager> apiServiceManagerProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
    this.apiServiceManagerProvider = apiServiceManagerProvider;
  }

  /**
   * Static counterpart of the constructor that takes the providers in the same order.
   */
  public static SearchFactory create(Provider<ApiService> torteFenApiProvider, Provider<ApiServiceManager> apiServiceManagerProvider)
  {
    return new SearchFactory(torteFenApiProvider, apiServiceManagerProvider);
  }

  /**
   * Argument order follows the HashtagRepository constructor: torteFenApi, then
   * apiServiceManager.
   */
  public static HashtagRepository newInstance(ApiService torteFenApi, ApiServiceManager apiServiceManager)
  {
    return new HashtagRepository(torteFenApi, apiServiceManager);
  }

  @Override
  public HashtagRepository get()
  {
    // ApiService is resolved first, then ApiServiceManager, on every call. Whether these are
    // shared among repositories is decided by their providers' scopes, not here.
    return newInstance(this.torteFenApiProvider.get(), this.apiServiceManagerProvider.get());
  }
}
