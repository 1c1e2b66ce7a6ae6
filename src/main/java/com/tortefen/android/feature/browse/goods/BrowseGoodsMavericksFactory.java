/*
 * Exposes BrowseGoodsViewModelCreator through the generic MvRxViewModel.Factory. create casts the
 * MavericksState to BrowseGoodsState and delegates through createGoodsViewModel, so a state of
 * another type fails with ClassCastException. The static create returns a provider that holds one
 * instance.
 */
package com.tortefen.android.feature.browse.goods;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BrowseGoodsMavericksFactory implements MvRxViewModel.Factory {
  private final BrowseGoodsViewModelCreator factory;

  BrowseGoodsMavericksFactory(BrowseGoodsViewModelCreator factory) {
    this.factory = factory;
  }

  public static Provider<?> create(BrowseGoodsViewModelCreator factory) {
    return InstanceFactory.create(new BrowseGoodsMavericksFactory(factory));
  }

  @Override public MvRxViewModel create(MavericksState state) {
    return createGoodsViewModel((BrowseGoodsState) state);
  }

  public BrowseGoodsViewModel createGoodsViewModel(BrowseGoodsState state) {
    return factory.get(state);
  }
}
