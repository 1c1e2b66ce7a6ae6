/*
 * Adapts BrandDetailStateFactory to MvRxViewModel.Factory, turning a generic Mavericks state into
 * a BrandDetailViewModel by casting it and delegating.
 */
package com.tortefen.android.feature.shop.brand.detail;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BrandDetailMavericksFactory implements MvRxViewModel.Factory {
  private final BrandDetailStateFactory factory;

  BrandDetailMavericksFactory(BrandDetailStateFactory factory) {
    this.factory = factory;
  }

  @Override
  public MvRxViewModel create(MavericksState initialState) {
    // A state that is not a BrandDetailState fails here with ClassCastException.
    return create((BrandDetailState) initialState);
  }

  public BrandDetailViewModel create(BrandDetailState initialState) {
    return factory.get(initialState);
  }

  public static Provider<?> createProvider(BrandDetailStateFactory factory) {
    // Each call wraps a fresh adapter, and its InstanceFactory returns that same adapter on every
    // get.
    return InstanceFactory.create(new BrandDetailMavericksFactory(factory));
  }
}
