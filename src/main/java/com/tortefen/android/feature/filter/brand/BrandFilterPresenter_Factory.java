/*
 * Creates BrandFilterViewModel objects from a BrandFilterState and a GetGoodsFilterInfoBrand use
 * case. createViewModel takes a fresh value from the stored provider on each call and passes it
 * with the state to newInstance, which just calls the constructor.
 */
package com.tortefen.android.feature.filter.brand;

import javax.inject.Provider;

public final class BrandFilterPresenter_Factory {
  private final Provider<GetGoodsFilterInfoBrand> stateProvider;

  public BrandFilterPresenter_Factory(Provider<GetGoodsFilterInfoBrand> stateProvider) {
    this.stateProvider = stateProvider;
  }

  public BrandFilterViewModel createViewModel(BrandFilterState state) {
    return newInstance(state, stateProvider.get());
  }

  public static BrandFilterPresenter_Factory create(
      Provider<GetGoodsFilterInfoBrand> stateProvider) {
    return new BrandFilterPresenter_Factory(stateProvider);
  }

  public static BrandFilterViewModel newInstance(
      BrandFilterState state, GetGoodsFilterInfoBrand getGoodsFilterInfoBrand) {
    return new BrandFilterViewModel(state, getGoodsFilterInfoBrand);
  }
}
