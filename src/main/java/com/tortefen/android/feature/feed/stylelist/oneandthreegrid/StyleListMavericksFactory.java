/*
 * Adapts StyleListViewModelFactory to the MvRxViewModel.Factory contract: create narrows the
 * generic Mavericks state to StyleListState and hands it on.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid;

import dagger.internal.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import javax.inject.Provider;

public final class StyleListMavericksFactory implements MvRxViewModel.Factory {
  private final StyleListViewModelFactory factory;

  StyleListMavericksFactory(StyleListViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<?> createProvider(StyleListViewModelFactory factory) {
    // The returned provider always hands out this one factory instance.
    return InstanceFactory.create(new StyleListMavericksFactory(factory));
  }

  @Override
  public MvRxViewModel create(MavericksState initialState) {
    // A state of any other type fails this cast with a ClassCastException.
    return this.createViewModel((StyleListState) initialState);
  }

  public StyleListViewModel createViewModel(StyleListState initialState) {
    return factory.createViewModel(initialState);
  }
}
