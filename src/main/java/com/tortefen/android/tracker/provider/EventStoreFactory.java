/*
 * Produces a tracker provider from an Application, a RemoteConfigManager, a coroutine dispatcher
 * and a UserStore, each held as a Provider. The factory stores only the Providers. Each get()
 * fetches fresh values from all four and hands them to newInstance(), which constructs a new
 * instance per call. create() mirrors the constructor for injection use, while newInstance() lets
 * callers that already hold the four values skip the Providers.
 */
package com.tortefen.android.tracker.provider;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.app.Application;

import app.user.store.UserStore;

import com.tortefen.android.config.RemoteConfigManager;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventStoreFactory implements Factory<BrazeProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<CoroutineDispatcher> coroutineScopeProvider;

  private final Provider<UserStore> userStoreProvider;

  public EventStoreFactory(Provider<Application> applicationProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<CoroutineDispatcher> coroutineScopeProvider, Provider<UserStore> userStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public BrazeProvider get() {
    // The Providers are queried in argument order: application, remote config manager, dispatcher,
    // then user store. If any of them throws, no instance is built.
    return newInstance(applicationProvider.get(), remoteConfigManagerProvider.get(), coroutineScopeProvider.get(), userStoreProvider.get());
  }

  public static EventStoreFactory create(Provider<Application> applicationProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<CoroutineDispatcher> coroutineScopeProvider, Provider<UserStore> userStoreProvider) {
    return new EventStoreFactory(applicationProvider, remoteConfigManagerProvider, coroutineScopeProvider, userStoreProvider);
  }

  public static BrazeProvider newInstance(Application application,
      RemoteConfigManager remoteConfigManager, CoroutineDispatcher coroutineScope, UserStore userStore) {
    return new BrazeProvider(application, remoteConfigManager, coroutineScope, userStore);
  }
}
