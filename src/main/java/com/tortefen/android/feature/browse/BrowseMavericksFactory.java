/*
 * Adapts BrowseViewModelCreator to the generic MvRxViewModel.Factory. create casts the incoming
 * MavericksState to BrowseState and delegates, so passing any other state type throws
 * ClassCastException. The static create wraps one instance in an InstanceFactory provider.
 */
package com.tortefen.android.feature.browse;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BrowseMavericksFactory implements MvRxViewModel.Factory  {
  private final BrowseViewModelCreator viewModelFactory;

  BrowseMavericksFactory(BrowseViewModelCreator viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static Provider<?> create(BrowseViewModelCreator viewModelFactory) {
    return InstanceFactory.create(new BrowseMavericksFactory(viewModelFactory));
  }

  @Override public MvRxViewModel create(MavericksState state) {
    return createBrowseViewModel((BrowseState) state);
  }

  public BrowseViewModel createBrowseViewModel(BrowseState state) {
    return viewModelFactory.get(state);
  }
}
