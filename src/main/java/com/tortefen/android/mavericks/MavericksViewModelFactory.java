package com.tortefen.android.mavericks;

import java.util.Map;

/**
 * The map is keyed by view model class, so each class has at most one factory entry.
 */
public final class MavericksViewModelFactory implements c.b.d_2<ViewModelFactoryProvider> {
  private final f.a.a<Map<Class<? extends MvRxViewModel<?>>, MvRxViewModel.Factory<?, ?>>> viewModelFactoriesProvider;

  public MavericksViewModelFactory(
      f.a.a<Map<Class<? extends MvRxViewModel<?>>, MvRxViewModel.Factory<?, ?>>> viewModelFactoriesProvider) {
    this.viewModelFactoriesProvider = viewModelFactoriesProvider;
  }

  /**
   * The map is fetched on every call and handed as is to a new ViewModelFactoryProvider.
   */
  @Override
  public ViewModelFactoryProvider get() {
    return newInstance(viewModelFactoriesProvider.get());
  }

  public static MavericksViewModelFactory create(
      f.a.a<Map<Class<? extends MvRxViewModel<?>>, MvRxViewModel.Factory<?, ?>>> viewModelFactoriesProvider) {
    return new MavericksViewModelFactory(viewModelFactoriesProvider);
  }

  public static ViewModelFactoryProvider newInstance(
      Map<Class<? extends MvRxViewModel<?>>, MvRxViewModel.Factory<?, ?>> viewModelFactories) {
    return new ViewModelFactoryProvider(viewModelFactories);
  }
}
