package com.tortefen.android.feature.filter.price;

/**
 * Assembles a PriceFilterViewModel from a state given at call time, plus two loaders taken from
 * providers.
 */
public final class PriceViewModelBuilder {
  private final f.a.a<GoodsFilterPriceLoader> controllerProvider;
  private final f.a.a<GoodsCountLoader> stateProvider;

  public PriceViewModelBuilder(f.a.a<GoodsFilterPriceLoader> controllerProvider, f.a.a<GoodsCountLoader> stateProvider) {
    this.controllerProvider = controllerProvider;
    this.stateProvider = stateProvider;
  }

  public static PriceViewModelBuilder create(f.a.a<GoodsFilterPriceLoader> controllerProvider, f.a.a<GoodsCountLoader> stateProvider) {
    return new PriceViewModelBuilder(controllerProvider, stateProvider);
  }

  public static PriceFilterViewModel newInstance(PriceFilterState priceFilterState, GoodsFilterPriceLoader goodsFilterPriceLoader, GoodsCountLoader goodsCountLoader) {
    return new PriceFilterViewModel(priceFilterState, goodsFilterPriceLoader, goodsCountLoader);
  }

  /**
   * Each call draws a new value from both providers. Arguments go in constructor order: state,
   * price loader, count loader.
   */
  public PriceFilterViewModel createViewModel(PriceFilterState priceFilterState) {
    return newInstance(priceFilterState, this.controllerProvider.get(), this.stateProvider.get());
  }
}
