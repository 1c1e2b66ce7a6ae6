package com.tortefen.android.feature.sharer;

import com.airbnb.mvrx.n0;
import com.tortefen.android.mavericks.MvRxViewModel;

import c.b.InstanceFactory;

import f.a.Provider;

/**
 * Adapts ShareStateFactory to the MvRxViewModel.Factory contract.
 */
public final class ShareViewModelFactory implements MvRxViewModel.Factory {
  private final ShareStateFactory factory;

  ShareViewModelFactory(ShareStateFactory factory) {
    this.factory = factory;
  }

  @Override
  public MvRxViewModel create(n0 initialState) {
    return create((ShareState) initialState);
  }

  public ShareViewModel create(ShareState initialState) {
    return factory.get(initialState);
  }

  /**
   * The constructor is package-private; outside code gets this factory through here.
   */
  public static Provider<?> createProvider(ShareStateFactory factory) {
    return InstanceFactory.create(new ShareViewModelFactory(factory));
  }
}
