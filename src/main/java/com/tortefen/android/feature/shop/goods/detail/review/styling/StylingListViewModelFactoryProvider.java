/*
 * Adapts StylingListViewModelFactory to MvRxViewModel.Factory: create casts the incoming
 * MavericksState to StylingListState, so any other state type fails the cast. The static create
 * wraps one adapter in Dagger's InstanceFactory, whose get always returns that single instance.
 */
package com.tortefen.android.feature.shop.goods.detail.review.styling;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StylingListViewModelFactoryProvider implements MvRxViewModel.Factory {
  private final StylingListViewModelFactory factory;

  StylingListViewModelFactoryProvider(StylingListViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<?> create(StylingListViewModelFactory factory) {
    return InstanceFactory.create(new StylingListViewModelFactoryProvider(factory));
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    return createViewModel((StylingListState)state);
  }

  public StylingListViewModel createViewModel(StylingListState state) {
    return factory.createViewModel(state);
  }
}
