package com.tortefen.android.feature.follows;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the view model factory interface by delegating to a {@link ComponentFactory}.
 */
public final class MavericksFactoryAdapter implements MvRxViewModel.Factory {
  /**
   * Adapter that lets the Mavericks view model factory interface build MyFollowingsViewModel through
   * ComponentFactory.
   */
  private final ComponentFactory provider;

  MavericksFactoryAdapter(ComponentFactory provider) {
    this.provider = provider;
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    // Throws ClassCastException if the state passed in is not a MyFollowingsState.
    return createComponent((MyFollowingsState) state);
  }

  public MyFollowingsViewModel createComponent(MyFollowingsState state) {
    return provider.createComponent(state);
  }

  public static Provider<?> create(ComponentFactory provider) {
    // Wrapped as an instance factory, so every lookup returns this same adapter.
    return InstanceFactory.create(new MavericksFactoryAdapter(provider));
  }
}
