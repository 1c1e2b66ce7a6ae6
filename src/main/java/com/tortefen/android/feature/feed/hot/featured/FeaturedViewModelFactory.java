/*
 * Adapts FeaturedPresenterFactory to MvRxViewModel.Factory, so a Mavericks initial state can
 * produce a FeaturedContentsViewAllViewModel. createProvider wraps one adapter instance in an
 * InstanceFactory, which hands back that same instance every time.
 */
package com.tortefen.android.feature.feed.hot.featured;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class FeaturedViewModelFactory implements MvRxViewModel.Factory {
  private final FeaturedPresenterFactory presenterFactory;

  FeaturedViewModelFactory(FeaturedPresenterFactory presenterFactory) {
    this.presenterFactory = presenterFactory;
  }

  public static Provider<?> createProvider(FeaturedPresenterFactory presenterFactory) {
    return InstanceFactory.create(new FeaturedViewModelFactory(presenterFactory));
  }

  /**
   * The cast throws ClassCastException unless the state is a FeaturedContentsViewAllState.
   */
  @Override
  public MvRxViewModel create(MavericksState initialState) {
    return createPresenter((FeaturedContentsViewAllState) initialState);
  }

  public FeaturedContentsViewAllViewModel createPresenter(FeaturedContentsViewAllState initialState) {
    return presenterFactory.get(initialState);
  }
}
