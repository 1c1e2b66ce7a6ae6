/*
 * Adapts FashionFeedViewModelFactory to MvRxViewModel.Factory. create casts the incoming
 * MavericksState to FashionFeedState, so any other state type fails with a ClassCastException, and
 * then hands the state to the wrapped factory. provide wraps one new instance in a Dagger
 * InstanceFactory, which returns that same instance on every get.
 */
package com.tortefen.android.feature.feed.fashion;

import javax.inject.Provider;
import com.airbnb.mvrx.MavericksState;

import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

public final class FashionFeedViewModelAssistedFactory implements MvRxViewModel.Factory {
  private final FashionFeedViewModelFactory factory;

  FashionFeedViewModelAssistedFactory(FashionFeedViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<?> provide(FashionFeedViewModelFactory factory) {
    return InstanceFactory.create(new FashionFeedViewModelAssistedFactory(factory));
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    return createViewModel((FashionFeedState) state);
  }

  public FashionFeedViewModel createViewModel(FashionFeedState state) {
    return factory.get(state);
  }
}
