/*
 * Adapts GoodsDetailOptionSelectorViewModel_Factory to the MvRxViewModel.Factory interface, so a
 * view model can be made from a Mavericks state. provideFactory wraps a new adapter in a Dagger
 * InstanceFactory provider. create casts the given state to GoodsDetailOptionSelectorState before
 * passing it on, so any other state type throws ClassCastException.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector;

import javax.inject.Provider;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class GoodsDetailOptionSelectorViewModelFactory implements MvRxViewModel.Factory {
  private final GoodsDetailOptionSelectorViewModel_Factory factory;

  GoodsDetailOptionSelectorViewModelFactory(GoodsDetailOptionSelectorViewModel_Factory factory) {
    this.factory = factory;
  }

  public static Provider<?> provideFactory(GoodsDetailOptionSelectorViewModel_Factory factory) {
    return dagger.internal.InstanceFactory.create(new GoodsDetailOptionSelectorViewModelFactory(factory));
  }

  @Override
  public MvRxViewModel create(MavericksState viewModelContext) {
    return createViewModel((GoodsDetailOptionSelectorState) viewModelContext);
  }

  public GoodsOptionSelectorViewModel createViewModel(GoodsDetailOptionSelectorState initialState) {
    return factory.get(initialState);
  }
}
