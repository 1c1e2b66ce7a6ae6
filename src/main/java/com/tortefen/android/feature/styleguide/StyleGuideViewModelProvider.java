/*
 * Adapts StyleGuideViewModelFactory to MvRxViewModel.Factory, so a view model can be created from
 * a generic MavericksState. provide wraps a single adapter in an InstanceFactory, which returns
 * that same object on each get.
 */
package com.tortefen.android.feature.styleguide;

import javax.inject.Provider;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

public final class StyleGuideViewModelProvider implements MvRxViewModel.Factory {
  private final StyleGuideViewModelFactory factoryProvider;

  StyleGuideViewModelProvider(StyleGuideViewModelFactory factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static Provider<?> provide(StyleGuideViewModelFactory factoryProvider) {
    return InstanceFactory.create(new StyleGuideViewModelProvider(factoryProvider));
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    // The cast throws ClassCastException for any state that is not a StyleGuideState.
    return createViewModel((StyleGuideState) state);
  }

  public StyleGuideViewModel createViewModel(StyleGuideState state) {
    return factoryProvider.get(state);
  }
}
