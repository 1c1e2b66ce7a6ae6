/*
 * Injects three dependencies into a WebViewActivity: a dispatching Android injector, the
 * application object and a user store, each read from its own Provider. The constructor and create
 * only keep the providers. injectMembers pulls one value from each at call time and assigns it.
 * The first two go through the shared ActivityMembersInjector helpers and the user store through
 * the local static setter.
 */
package com.tortefen.android.feature.shared.webview;

import app.user.store.UserStore;

import dagger.MembersInjector;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.di.ActivityMembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TorteFenApp> applicationContextProvider;

  private final Provider<UserStore> userStoreProvider;

  public WebViewActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<TorteFenApp> applicationContextProvider, Provider<UserStore> userStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<TorteFenApp> applicationContextProvider, Provider<UserStore> userStoreProvider) {
    return new WebViewActivity_MembersInjector(androidInjectorProvider, applicationContextProvider, userStoreProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // The order is Android injector, application, then user store, and each provider's get is
    // called once per injection, so the activity receives whatever those providers return at that
    // moment.
    ActivityMembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ActivityMembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    injectUserStore(instance, userStoreProvider.get());
  }

  public static void injectUserStore(WebViewActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
