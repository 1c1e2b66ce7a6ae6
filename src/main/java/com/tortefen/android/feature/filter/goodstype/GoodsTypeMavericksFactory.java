/*
 * Adapts GoodsTypeViewModelBuilder to the MvRxViewModel.Factory interface. The static create wraps
 * one factory in a provider that always returns that same instance, and each create(state) call
 * passes the state to the builder, which returns a new GoodsTypeFilterViewModel.
 */
package com.tortefen.android.feature.filter.goodstype;

import javax.inject.Provider;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class GoodsTypeMavericksFactory implements MvRxViewModel.Factory {
  private final GoodsTypeViewModelBuilder builder;

  GoodsTypeMavericksFactory(GoodsTypeViewModelBuilder goodsTypeViewModelBuilder) {
    this.builder = goodsTypeViewModelBuilder;
  }

  public static Provider<?> create(GoodsTypeViewModelBuilder goodsTypeViewModelBuilder) {
    return dagger.internal.InstanceFactory.create(new GoodsTypeMavericksFactory(goodsTypeViewModelBuilder));
  }

  @Override // com.tortefen.android.mavericks.MvRxViewModel.Factory
  public MvRxViewModel create(MavericksState state) {
    // Any state other than a GoodsTypeFilterState makes this cast throw ClassCastException.
    return createViewModel((GoodsTypeFilterState) state);
  }

  public GoodsTypeFilterViewModel createViewModel(GoodsTypeFilterState goodsTypeFilterState) {
    return this.builder.createViewModel(goodsTypeFilterState);
  }
}
