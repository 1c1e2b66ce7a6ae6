/*
 * Lets generic MvRx code create a BrandFilterViewModel. create casts the incoming MavericksState
 * to BrandFilterState and hands it to BrandFilterPresenter_Factory, and the static create wraps
 * one such factory in a Provider that returns that instance.
 */
package com.tortefen.android.feature.filter.brand;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class BrandFilterViewModelFactory implements MvRxViewModel.Factory {
  private final BrandFilterPresenter_Factory presenterFactory;

  BrandFilterViewModelFactory(BrandFilterPresenter_Factory presenterFactory) {
    this.presenterFactory = presenterFactory;
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    // A state of any other type makes this cast throw ClassCastException.
    return createViewModel((BrandFilterState) state);
  }

  public BrandFilterViewModel createViewModel(BrandFilterState state) {
    return presenterFactory.createViewModel(state);
  }

  public static Provider<?> create(
      BrandFilterPresenter_Factory presenterFactory) {
    return InstanceFactory.create(new BrandFilterViewModelFactory(presenterFactory));
  }
}
