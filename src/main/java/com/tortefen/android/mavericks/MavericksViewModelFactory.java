/*
 * Builds a ViewModelFactoryProvider from a map that pairs each MvRxViewModel subclass with the
 * factory for that class. The map is read from the held Provider on every get(), so each call
 * yields a new ViewModelFactoryProvider over whatever map the Provider returns at that moment.
 * create() wraps a Provider for injection use, while newInstance() serves callers that already
 * hold the map.
 */
package com.tortefen.android.mavericks;

import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

public final class MavericksViewModelFactory implements Factory<ViewModelFactoryProvider> {
  private final Provider<Map<Class<? extends MvRxViewModel<?>>, MvRxViewModel.Factory<?, ?>>> viewModelFactoriesProvider;

  public MavericksViewModelFactory(
      Provider<Map<Class<? extends MvRxViewModel<?>>, MvRxViewModel.Factory<?, ?>>> viewModelFactoriesProvider) {
    this.viewModelFactoriesProvider = viewModelFactoriesProvider;
  }

  @Override
  public ViewModelFactoryProvider get() {
    return newInstance(viewModelFactoriesProvider.get());
  }

  public static MavericksViewModelFactory create(
      Provider<Map<Class<? extends MvRxViewModel<?>>, MvRxViewModel.Factory<?, ?>>> viewModelFactoriesProvider) {
    return new MavericksViewModelFactory(viewModelFactoriesProvider);
  }

  public static ViewModelFactoryProvider newInstance(
      Map<Class<? extends MvRxViewModel<?>>, MvRxViewModel.Factory<?, ?>> viewModelFactories) {
    return new ViewModelFactoryProvider(viewModelFactories);
  }
}
