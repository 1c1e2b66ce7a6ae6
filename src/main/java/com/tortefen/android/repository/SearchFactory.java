package com.tortefen.android.repository;

import com.tortefen.android.api.ApiServiceManager;

import app.api.TorteFenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for HashtagRepository, which needs both TorteFenApi and ApiServiceManager.
 */
public final class SearchFactory
  implements Factory<HashtagRepository>
{
  private final Provider<TorteFenApi> torteFenApiProvider;
  private final Provider<ApiServiceManager> apiServiceManagerProvider;

  public SearchFactory(Provider<TorteFenApi> torteFenApiProvider, Provider<ApiServiceManager> apiServiceManagerProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
    this.apiServiceManagerProvider = apiServiceManagerProvider;
  }

  public static SearchFactory create(Provider<TorteFenApi> torteFenApiProvider, Provider<ApiServiceManager> apiServiceManagerProvider)
  {
    return new SearchFactory(torteFenApiProvider, apiServiceManagerProvider);
  }

  /**
   * Argument order follows the HashtagRepository constructor: torteFenApi, then
   * apiServiceManager.
   */
  public static HashtagRepository newInstance(TorteFenApi torteFenApi, ApiServiceManager apiServiceManager)
  {
    return new HashtagRepository(torteFenApi, apiServiceManager);
  }

  @Override
  public HashtagRepository get()
  {
    // Both providers are resolved on every call, so each repository gets whatever instances those
    // bindings yield at that moment.
    return newInstance(this.torteFenApiProvider.get(), this.apiServiceManagerProvider.get());
  }
}
