/*
 * Adapts Old_HashtagFeedViewModel creation to MvRxViewModel.Factory: create casts the incoming
 * state to HashtagFeedState and hands it to HashtagFeedViewModelFactory.build.
 */
package com.tortefen.android.feature.feed.oldhashtag;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class HashtagFeedViewModelDelegate implements MvRxViewModel.Factory {
  private final HashtagFeedViewModelFactory factory;

  HashtagFeedViewModelDelegate(HashtagFeedViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<?> createProvider(HashtagFeedViewModelFactory factory) {
    // Wraps one delegate in an InstanceFactory so every lookup of the returned provider yields
    // that same delegate.
    return InstanceFactory.create(new HashtagFeedViewModelDelegate(factory));
  }

  @Override
  public MvRxViewModel create(MavericksState viewModelContext) {
    // A state of any other type throws ClassCastException.
    return createViewModel((HashtagFeedState) viewModelContext);
  }

  public Old_HashtagFeedViewModel createViewModel(HashtagFeedState state) {
    return factory.build(state);
  }
}
