/*
 * Dagger factory that resolves a SearchApi and wraps it in a new SearchRepository on every get().
 */
package com.tortefen.android.repository;

import app.api.SearchApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFactory
  implements Factory<SearchRepository>
{
  /**
   * Resolved only inside get(), once per call.
   */
  private final Provider<SearchApi> searchApiProvider;

  public OrderFactory(Provider<SearchApi> searchApiProvider)
  {
    this.searchApiProvider = searchApiProvider;
  }

  public static OrderFactory create(Provider<SearchApi> searchApiProvider)
  {
    return new OrderFactory(searchApiProvider);
  }

  public static SearchRepository newInstance(SearchApi searchApi)
  {
    return new SearchRepository(searchApi);
  }

  @Override
  public SearchRepository get()
  {
    return newInstance(this.searchApiProvider.get());
  }
}
