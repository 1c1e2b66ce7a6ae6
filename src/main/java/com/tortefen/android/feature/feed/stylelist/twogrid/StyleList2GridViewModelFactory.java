/*
 * Adapts StyleList2GridPresenter_Factory to the MvRxViewModel.Factory interface, so a generic
 * MavericksState can be turned into a StyleList2GridViewModel.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class StyleList2GridViewModelFactory implements MvRxViewModel.Factory {
  private final StyleList2GridPresenter_Factory presenterFactory;

  StyleList2GridViewModelFactory(StyleList2GridPresenter_Factory presenterFactory) {
    this.presenterFactory = presenterFactory;
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    // The cast throws ClassCastException if any state other than StyleList2GridState is passed.
    return createViewModel((StyleList2GridState) state);
  }

  public StyleList2GridViewModel createViewModel(StyleList2GridState state) {
    return presenterFactory.createPresenter(state);
  }

  public static Provider<?> create(
      StyleList2GridPresenter_Factory presenterFactory) {
    // Wraps this single factory object in a Provider that hands back that same instance.
    return InstanceFactory.create(new StyleList2GridViewModelFactory(presenterFactory));
  }
}
