/*
 * Assembles GoodsTypeFilterViewModel instances. It keeps one provider for GoodsTypeFetcher and one
 * for GoodsTypeBrandFilter, and createViewModel takes the caller's GoodsTypeFilterState, asks each
 * provider for one object and passes all three to newInstance.
 */
package com.tortefen.android.feature.filter.goodstype;

import javax.inject.Provider;

public final class GoodsTypeViewModelBuilder {
  private final Provider<GoodsTypeFetcher> controllerProvider;
  private final Provider<GoodsTypeBrandFilter> stateProvider;

  public GoodsTypeViewModelBuilder(Provider<GoodsTypeFetcher> controllerProvider, Provider<GoodsTypeBrandFilter> stateProvider) {
    this.controllerProvider = controllerProvider;
    this.stateProvider = stateProvider;
  }

  public static GoodsTypeViewModelBuilder create(Provider<GoodsTypeFetcher> controllerProvider, Provider<GoodsTypeBrandFilter> stateProvider) {
    return new GoodsTypeViewModelBuilder(controllerProvider, stateProvider);
  }

  public static GoodsTypeFilterViewModel newInstance(GoodsTypeFilterState goodsTypeFilterState, GoodsTypeFetcher goodsTypeFetcher, GoodsTypeBrandFilter goodsTypeBrandFilter) {
    return new GoodsTypeFilterViewModel(goodsTypeFilterState, goodsTypeFetcher, goodsTypeBrandFilter);
  }

  public GoodsTypeFilterViewModel createViewModel(GoodsTypeFilterState goodsTypeFilterState) {
    // Both providers are asked on every call, before the view model is constructed, so each view
    // model gets whatever those providers hand out at that moment.
    return newInstance(goodsTypeFilterState, this.controllerProvider.get(), this.stateProvider.get());
  }
}
