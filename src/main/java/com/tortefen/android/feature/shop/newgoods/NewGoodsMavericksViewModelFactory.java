/*
 * Adapts NewGoodsViewModelFactory to the MvRxViewModel.Factory contract. A generic MavericksState
 * is cast to NewGoodsState and passed on to produce a NewGoodsViewModel. The static create wraps a
 * new instance in a Dagger InstanceFactory provider.
 */
package com.tortefen.android.feature.shop.newgoods;

import javax.inject.Provider;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class NewGoodsMavericksViewModelFactory implements MvRxViewModel.Factory {
  private final NewGoodsViewModelFactory viewModelFactory;

  NewGoodsMavericksViewModelFactory(NewGoodsViewModelFactory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static Provider<?> create(NewGoodsViewModelFactory viewModelFactory) {
    return dagger.internal.InstanceFactory.create(new NewGoodsMavericksViewModelFactory(viewModelFactory));
  }

  /**
   * Unchecked cast. Any state that is not a NewGoodsState throws ClassCastException here.
   */
  @Override
  public MvRxViewModel create(MavericksState state) {
    return createViewModel((NewGoodsState) state);
  }

  public NewGoodsViewModel createViewModel(NewGoodsState state) {
    // Each call yields a new view model from the wrapped factory.
    return viewModelFactory.get(state);
  }
}
