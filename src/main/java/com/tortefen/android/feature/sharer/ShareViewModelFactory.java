/*
 * Adapts ShareStateFactory to MvRxViewModel.Factory so that a generic Mavericks state can yield a
 * ShareViewModel.
 */
package com.tortefen.android.feature.sharer;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ShareViewModelFactory implements MvRxViewModel.Factory {
  private final ShareStateFactory factory;

  ShareViewModelFactory(ShareStateFactory factory) {
    this.factory = factory;
  }

  @Override
  public MvRxViewModel create(MavericksState initialState) {
    // Casts the state to ShareState, so any other MavericksState type throws ClassCastException
    // here.
    return create((ShareState) initialState);
  }

  public ShareViewModel create(ShareState initialState) {
    return factory.get(initialState);
  }

  public static Provider<?> createProvider(ShareStateFactory factory) {
    // InstanceFactory hands back this one factory object on every get call.
    return InstanceFactory.create(new ShareViewModelFactory(factory));
  }
}
