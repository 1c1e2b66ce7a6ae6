/*
 * Builds PriceFilterViewModel instances from a caller-supplied PriceFilterState plus one
 * GoodsFilterPriceLoader and one GoodsCountLoader, each taken from its provider when
 * createViewModel runs. newInstance does the construction and can also be called directly with
 * objects the caller already holds.
 */
package com.tortefen.android.feature.filter.price;

import javax.inject.Provider;

public final class PriceViewModelBuilder {
  private final Provider<GoodsFilterPriceLoader> controllerProvider;
  private final Provider<GoodsCountLoader> stateProvider;

  public PriceViewModelBuilder(Provider<GoodsFilterPriceLoader> controllerProvider, Provider<GoodsCountLoader> stateProvider) {
    this.controllerProvider = controllerProvider;
    this.stateProvider = stateProvider;
  }

  public static PriceViewModelBuilder create(Provider<GoodsFilterPriceLoader> controllerProvider, Provider<GoodsCountLoader> stateProvider) {
    return new PriceViewModelBuilder(controllerProvider, stateProvider);
  }

  public static PriceFilterViewModel newInstance(PriceFilterState priceFilterState, GoodsFilterPriceLoader goodsFilterPriceLoader, GoodsCountLoader goodsCountLoader) {
    return new PriceFilterViewModel(priceFilterState, goodsFilterPriceLoader, goodsCountLoader);
  }

  public PriceFilterViewModel createViewModel(PriceFilterState priceFilterState) {
    // The state never comes from a provider; the caller must supply it, and PriceMavericksFactory
    // passes it on from Mavericks.
    return newInstance(priceFilterState, this.controllerProvider.get(), this.stateProvider.get());
  }
}
