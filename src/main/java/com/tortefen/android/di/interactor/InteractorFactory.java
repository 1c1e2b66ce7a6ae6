/*
 * Builds a LatestVersionViewModel from a LatestVersionViewModel.State and a CoroutineDispatcher,
 * both taken from providers. get resolves the two providers and passes them to newInstance, which
 * calls the constructor directly; create wraps the providers in a new factory.
 */
package com.tortefen.android.di.interactor;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class InteractorFactory implements Factory<LatestVersionViewModel> {
  private final Provider<LatestVersionViewModel.State> state2Provider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public InteractorFactory(Provider<LatestVersionViewModel.State> state2Provider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.state2Provider = state2Provider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static InteractorFactory create(Provider<LatestVersionViewModel.State> state2Provider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InteractorFactory(state2Provider, dispatcherProvider);
  }

  public static LatestVersionViewModel newInstance(LatestVersionViewModel.State state2,
      CoroutineDispatcher dispatcher) {
    // There is no module here and no null check, so a null from either provider reaches the
    // constructor unchanged.
    return new LatestVersionViewModel(state2, dispatcher);
  }

  @Override
  public LatestVersionViewModel get() {
    // The state provider is resolved before the dispatcher, following argument order.
    return newInstance(state2Provider.get(), dispatcherProvider.get());
  }
}
