/*
 * Adapts PriceViewModelBuilder to MvRxViewModel.Factory. The static create wraps one factory in a
 * provider that returns that single instance, and create(state) narrows the state and lets the
 * builder build a fresh PriceFilterViewModel on every call.
 */
package com.tortefen.android.feature.filter.price;

import javax.inject.Provider;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class PriceMavericksFactory implements MvRxViewModel.Factory {
  private final PriceViewModelBuilder builder;

  PriceMavericksFactory(PriceViewModelBuilder priceViewModelBuilder) {
    this.builder = priceViewModelBuilder;
  }

  public static Provider<?> create(PriceViewModelBuilder priceViewModelBuilder) {
    return dagger.internal.InstanceFactory.create(new PriceMavericksFactory(priceViewModelBuilder));
  }

  @Override // com.tortefen.android.mavericks.MvRxViewModel.Factory
  public MvRxViewModel create(MavericksState state) {
    // Only a PriceFilterState gets past this cast; any other state throws ClassCastException.
    return createViewModel((PriceFilterState) state);
  }

  public PriceFilterViewModel createViewModel(PriceFilterState priceFilterState) {
    return this.builder.createViewModel(priceFilterState);
  }
}
