/*
 * Adapts new-feed view model creation to MvRxViewModel.Factory: create casts the MavericksState to
 * NewFeedState and passes it through NewFeedPresenterFactory.build.
 */
package com.tortefen.android.feature.feed.newfeed;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class NewFeedViewModelDelegate implements MvRxViewModel.Factory {
  private final NewFeedPresenterFactory factory;

  NewFeedViewModelDelegate(NewFeedPresenterFactory factory) {
    this.factory = factory;
  }

  public static Provider<?> createProvider(NewFeedPresenterFactory factory) {
    // The package-private constructor leaves this method as the way for code outside the package
    // to obtain a delegate, wrapped so the provider always returns it.
    return InstanceFactory.create(new NewFeedViewModelDelegate(factory));
  }

  @Override
  public MvRxViewModel create(MavericksState viewModelContext) {
    // Any state that is not a NewFeedState throws ClassCastException here.
    return createViewModel((NewFeedState) viewModelContext);
  }

  public NewFeedViewModel createViewModel(NewFeedState state) {
    return factory.build(state);
  }
}
