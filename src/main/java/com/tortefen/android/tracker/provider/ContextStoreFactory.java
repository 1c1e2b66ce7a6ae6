package com.tortefen.android.tracker.provider;

import android.content.Context;

import app.user.store.UserStore;

import kotlinx.coroutines.k0;

/**
 * Unlike the other tracker factories, this one takes a plain Context rather than the Application
 * and passes it through unchanged.
 */
public final class ContextStoreFactory implements c.b.d_2<FirebaseProvider> {
  private final f.a.a<Context> contextProvider;

  private final f.a.a<k0> coroutineScopeProvider;

  private final f.a.a<UserStore> userStoreProvider;

  public ContextStoreFactory(f.a.a<Context> contextProvider,
      f.a.a<k0> coroutineScopeProvider, f.a.a<UserStore> userStoreProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Dependencies are resolved on each call, and every get() yields a distinct FirebaseProvider.
   */
  @Override
  public FirebaseProvider get() {
    return newInstance(contextProvider.get(), coroutineScopeProvider.get(), userStoreProvider.get());
  }

  public static ContextStoreFactory create(f.a.a<Context> contextProvider,
      f.a.a<k0> coroutineScopeProvider, f.a.a<UserStore> userStoreProvider) {
    return new ContextStoreFactory(contextProvider, coroutineScopeProvider, userStoreProvider);
  }

  public static FirebaseProvider newInstance(Context context, k0 coroutineScope,
      UserStore userStore) {
    return new FirebaseProvider(context, coroutineScope, userStore);
  }
}
