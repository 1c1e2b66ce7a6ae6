/*
 * Adapts StyleReactionsViewModel creation to MvRxViewModel.Factory: create casts the incoming
 * MavericksState to StyleReactionsState and passes it to FeedDetailViewModelFactory.build.
 */
package com.tortefen.android.feature.feed.reactions.state;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class FeedDetailViewModelDelegate implements MvRxViewModel.Factory {
  private final FeedDetailViewModelFactory factory;

  FeedDetailViewModelDelegate(FeedDetailViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<?> createProvider(FeedDetailViewModelFactory factory) {
    // The returned provider always yields this one delegate, because InstanceFactory holds the
    // instance it was given.
    return InstanceFactory.create(new FeedDetailViewModelDelegate(factory));
  }

  @Override
  public MvRxViewModel create(MavericksState viewModelContext) {
    // Any state that is not a StyleReactionsState throws ClassCastException here.
    return createViewModel((StyleReactionsState) viewModelContext);
  }

  public StyleReactionsViewModel createViewModel(StyleReactionsState state) {
    return factory.build(state);
  }
}
