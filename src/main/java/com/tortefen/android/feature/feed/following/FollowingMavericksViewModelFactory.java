/*
 * Adapts FollowingViewModelFactory to the MvRxViewModel.Factory interface, so that the Mavericks
 * setup can build a FollowingFeedViewModel from a state object. provide wraps one adapter in a
 * Dagger InstanceFactory, so every get returns that same adapter.
 */
package com.tortefen.android.feature.feed.following;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class FollowingMavericksViewModelFactory implements MvRxViewModel.Factory {
  private final FollowingViewModelFactory factory;

  FollowingMavericksViewModelFactory(FollowingViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<?> provide(FollowingViewModelFactory factory) {
    return InstanceFactory.create(new FollowingMavericksViewModelFactory(factory));
  }

  /**
   * The incoming state is cast to FollowingFeedState, so passing any other MavericksState type
   * throws ClassCastException.
   */
  @Override
  public MvRxViewModel create(MavericksState debuggableImpl) {
    return createViewModel((FollowingFeedState) debuggableImpl);
  }

  public FollowingFeedViewModel createViewModel(FollowingFeedState debuggableImpl) {
    return this.factory.createViewModel(debuggableImpl);
  }
}
