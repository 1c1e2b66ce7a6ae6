/*
 * Produces a tracker provider from an Android Context, a coroutine dispatcher and a UserStore,
 * each held as a Provider. Nothing is fetched when the factory is built. get() pulls all three at
 * call time and passes them to newInstance(), which runs the constructor, so every get() returns a
 * separate instance. create() is the static way to build the factory, and newInstance() serves
 * callers that already hold the three values.
 */
package com.tortefen.android.tracker.provider;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import app.user.store.UserStore;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContextStoreFactory implements Factory<FirebaseProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies a CoroutineDispatcher, which newInstance() passes on as its coroutineScope argument.
   */
  private final Provider<CoroutineDispatcher> coroutineScopeProvider;

  private final Provider<UserStore> userStoreProvider;

  public ContextStoreFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> coroutineScopeProvider, Provider<UserStore> userStoreProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public FirebaseProvider get() {
    return newInstance(contextProvider.get(), coroutineScopeProvider.get(), userStoreProvider.get());
  }

  public static ContextStoreFactory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> coroutineScopeProvider, Provider<UserStore> userStoreProvider) {
    return new ContextStoreFactory(contextProvider, coroutineScopeProvider, userStoreProvider);
  }

  public static FirebaseProvider newInstance(Context context, CoroutineDispatcher coroutineScope,
      UserStore userStore) {
    return new FirebaseProvider(context, coroutineScope, userStore);
  }
}
