/*
 * Dagger factory that builds a new StoreHomeRepository from a HomeCatalogApi provider on each
 * get(), or directly through newInstance.
 */
package com.tortefen.android.repository;

import app.review.api.HomeCatalogApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryFactory
  implements Factory<StoreHomeRepository>
{
  private final Provider<HomeCatalogApi> homeCatalogApiProvider;

  public HistoryFactory(Provider<HomeCatalogApi> homeCatalogApiProvider)
  {
    this.homeCatalogApiProvider = homeCatalogApiProvider;
  }

  public static HistoryFactory create(Provider<HomeCatalogApi> homeCatalogApiProvider)
  {
    return new HistoryFactory(homeCatalogApiProvider);
  }

  public static StoreHomeRepository newInstance(HomeCatalogApi homeCatalogApi)
  {
    return new StoreHomeRepository(homeCatalogApi);
  }

  @Override
  public StoreHomeRepository get()
  {
    // The provider is queried on every call, so the API instance is shared only if its binding is
    // scoped.
    return newInstance(this.homeCatalogApiProvider.get());
  }
}
