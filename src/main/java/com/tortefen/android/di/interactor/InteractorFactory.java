package com.tortefen.android.di.interactor;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.k0;

/**
 * Supplies LatestVersionViewModel from the values of state2Provider and dispatcherProvider.
 */
public final class InteractorFactory implements Factory<LatestVersionViewModel> {
  private final Provider<LatestVersionViewModel.State2> state2Provider;

  private final Provider<k0> dispatcherProvider;

  public InteractorFactory(Provider<LatestVersionViewModel.State2> state2Provider,
      Provider<k0> dispatcherProvider) {
    this.state2Provider = state2Provider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static InteractorFactory create(Provider<LatestVersionViewModel.State2> state2Provider,
      Provider<k0> dispatcherProvider) {
    return new InteractorFactory(state2Provider, dispatcherProvider);
  }

  public static LatestVersionViewModel newInstance(LatestVersionViewModel.State2 state2,
      k0 dispatcher) {
    return new LatestVersionViewModel(state2, dispatcher);
  }

  @Override
  public LatestVersionViewModel get() {
    // Both providers are resolved on every call, state2 first. A new view model is built each
    // time.
    return newInstance(state2Provider.get(), dispatcherProvider.get());
  }
}
