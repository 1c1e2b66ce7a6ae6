/*
 * Builds a tracker provider from a caller-supplied String key together with an Application, a
 * coroutine dispatcher and a UserStore taken from held Providers. It does not implement Factory,
 * because get() needs the key and no Provider can supply it. PageCacheProvider calls get(key) to
 * meet the key-taking Factory interface, and each call constructs a new instance.
 */
package com.tortefen.android.tracker.provider;

import javax.inject.Provider;
import android.app.Application;

import app.user.store.UserStore;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PageCacheFactory {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineDispatcher> coroutineScopeProvider;

  private final Provider<UserStore> userStoreProvider;

  public PageCacheFactory(Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> coroutineScopeProvider, Provider<UserStore> userStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.userStoreProvider = userStoreProvider;
  }

  public AppsFlyerProvider get(String key) {
    // The key goes second, between the application and the dispatcher, to match newInstance's
    // parameters. It is passed on unchanged, so a null or empty key reaches the constructor as it
    // is.
    return newInstance(applicationProvider.get(), key, coroutineScopeProvider.get(), userStoreProvider.get());
  }

  public static PageCacheFactory create(Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> coroutineScopeProvider, Provider<UserStore> userStoreProvider) {
    return new PageCacheFactory(applicationProvider, coroutineScopeProvider, userStoreProvider);
  }

  public static AppsFlyerProvider newInstance(Application application, String key,
      CoroutineDispatcher coroutineScope, UserStore userStore) {
    return new AppsFlyerProvider(application, key, coroutineScope, userStore);
  }
}
