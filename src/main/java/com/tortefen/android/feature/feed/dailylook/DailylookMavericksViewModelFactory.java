/*
 * Adapts DailylookViewModelFactory to MvRxViewModel.Factory: create casts the incoming state to
 * DailyLookFeedState and get forwards it, so each call yields a new DailyLookFeedViewModel built
 * from that state.
 */
package com.tortefen.android.feature.feed.dailylook;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class DailylookMavericksViewModelFactory implements MvRxViewModel.Factory {
  private final DailylookViewModelFactory viewModelFactory;

  DailylookMavericksViewModelFactory(DailylookViewModelFactory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  /**
   * The constructor is package-private, so code outside the package obtains this adapter here, as
   * one instance wrapped in an InstanceFactory that returns it on every get.
   */
  public static Provider<?> provide(DailylookViewModelFactory viewModelFactory) {
    return InstanceFactory.create(new DailylookMavericksViewModelFactory(viewModelFactory));
  }

  public DailyLookFeedViewModel get(DailyLookFeedState viewState) {
    return viewModelFactory.get(viewState);
  }

  @Override
  public MvRxViewModel create(MavericksState viewState) {
    // A state of any other type throws ClassCastException.
    return get((DailyLookFeedState) viewState);
  }
}
