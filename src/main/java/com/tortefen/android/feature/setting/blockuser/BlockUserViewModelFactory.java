/*
 * Adapts BlockUserPresenterFactory to MvRxViewModel.Factory. create(state) casts the state to
 * BlockedUserState and passes it through createPresenter to factory.get, so any other state type
 * fails with a ClassCastException. The static create wraps one instance in an InstanceFactory, a
 * Provider that keeps returning that same object.
 */
package com.tortefen.android.feature.setting.blockuser;

import javax.inject.Provider;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

public final class BlockUserViewModelFactory implements MvRxViewModel.Factory {
  private final BlockUserPresenterFactory factory;

  BlockUserViewModelFactory(BlockUserPresenterFactory factory) {
    this.factory = factory;
  }

  public static Provider<?> create(BlockUserPresenterFactory factory) {
    return InstanceFactory.create(new BlockUserViewModelFactory(factory));
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    return createPresenter((BlockedUserState) state);
  }

  public BlockUserViewModel createPresenter(BlockedUserState initialState) {
    return factory.get(initialState);
  }
}
