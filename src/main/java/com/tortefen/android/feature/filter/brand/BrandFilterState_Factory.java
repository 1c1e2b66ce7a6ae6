/*
 * Dagger Factory for the GetGoodsFilterInfoBrand use case, built from a SearchRepository. Each
 * get() call takes a repository from the provider and constructs a new use case, so no instance is
 * kept; create and newInstance are static shortcuts to those two steps.
 */
package com.tortefen.android.feature.filter.brand;

import com.tortefen.android.repository.SearchRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrandFilterState_Factory implements Factory<GetGoodsFilterInfoBrand> {
  private final Provider<SearchRepository> contextProvider;

  public BrandFilterState_Factory(Provider<SearchRepository> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetGoodsFilterInfoBrand get() {
    return newInstance(contextProvider.get());
  }

  public static BrandFilterState_Factory create(Provider<SearchRepository> contextProvider) {
    return new BrandFilterState_Factory(contextProvider);
  }

  public static GetGoodsFilterInfoBrand newInstance(SearchRepository context) {
    return new GetGoodsFilterInfoBrand(context);
  }
}
