/*
 * Adapts MavericksViewModelFactory to MvRxViewModel.Factory so a generic MavericksState can yield
 * a UserViewModel.
 */
package com.tortefen.android.user;

import dagger.internal.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import javax.inject.Provider;

public final class MavericksViewModelProvider implements MvRxViewModel.Factory {
  private final MavericksViewModelFactory factory;

  MavericksViewModelProvider(MavericksViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<?> createProvider(MavericksViewModelFactory factory) {
    // InstanceFactory returns this single adapter from every get, so all callers share one
    // instance.
    return InstanceFactory.create(new MavericksViewModelProvider(factory));
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    // A state that is not a UserState makes this cast throw ClassCastException.
    return getViewModel((UserState) state);
  }

  public UserViewModel getViewModel(UserState state) {
    return factory.createViewModel(state);
  }
}
