/*
 * Dagger Factory that builds SessionManager from nine providers. The constructor only stores the
 * providers. get() resolves each one at call time and passes the values positionally to
 * newInstance, so every get() creates a new SessionManager. The order of the providers, not their
 * names, must match SessionManager's constructor, so a field should be read by its Provider type.
 */
package com.tortefen.android.session;

import android.app.Application;

import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.notification.NotificationConditionsStore;
import com.tortefen.common.preference.RecentlyViewedGoodsRepository;

import app.user.store.UserStore;

import dagger.internal.Factory;

import java.net.CookieManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NetworkClientFactory implements Factory<SessionManager> {
   private final Provider<CoroutineDispatcher> coroutineScope;

   private final Provider<Application> application;

   private final Provider<UserStore> analytics;

   private final Provider<CookieManager> cookieManager;

   private final Provider<AppDropoutTracker> dropoutTracker;

   private final Provider<CartCountManager> localStore;

   private final Provider<NotificationConditionsStore> repository;

   private final Provider<AppPreferences> networkConfig;

   private final Provider<RecentlyViewedGoodsRepository> logger;

   /**
    * Nothing is resolved here, so the dependencies are created only when get() is called.
    */
   public NetworkClientFactory(Provider<CoroutineDispatcher> coroutineScope, Provider<Application> application, Provider<UserStore> analytics, Provider<CookieManager> cookieManager, Provider<AppDropoutTracker> dropoutTracker, Provider<CartCountManager> localStore, Provider<NotificationConditionsStore> repository, Provider<AppPreferences> networkConfig, Provider<RecentlyViewedGoodsRepository> logger) {
      this.coroutineScope = coroutineScope;
      this.application = application;
      this.analytics = analytics;
      this.cookieManager = cookieManager;
      this.dropoutTracker = dropoutTracker;
      this.localStore = localStore;
      this.repository = repository;
      this.networkConfig = networkConfig;
      this.logger = logger;
   }

   /**
    * Static entry point for generated components, equivalent to calling the constructor.
    */
   public static NetworkClientFactory create(Provider<CoroutineDispatcher> coroutineScope, Provider<Application> application, Provider<UserStore> analytics, Provider<CookieManager> cookieManager, Provider<AppDropoutTracker> dropoutTracker, Provider<CartCountManager> localStore, Provider<NotificationConditionsStore> repository, Provider<AppPreferences> networkConfig, Provider<RecentlyViewedGoodsRepository> logger) {
      return new NetworkClientFactory(coroutineScope, application, analytics, cookieManager, dropoutTracker, localStore, repository, networkConfig, logger);
   }

   /**
    * Builds the manager directly from values the caller already has, bypassing the providers. The
    * arguments are passed in the same positional order as the constructor.
    */
   public static SessionManager newInstance(CoroutineDispatcher coroutineScope, Application application, UserStore analytics, CookieManager cookieManager, AppDropoutTracker dropoutTracker, CartCountManager localStore, NotificationConditionsStore repository, AppPreferences networkConfig, RecentlyViewedGoodsRepository logger) {
      return new SessionManager(coroutineScope, application, analytics, cookieManager, dropoutTracker, localStore, repository, networkConfig, logger);
   }

   @Override
   public SessionManager get() {
      // Each call resolves all nine providers in declaration order. A provider that throws stops
      // construction, and no SessionManager is returned.
      return newInstance(this.coroutineScope.get(), this.application.get(), this.analytics.get(), this.cookieManager.get(), this.dropoutTracker.get(), this.localStore.get(), this.repository.get(), this.networkConfig.get(), this.logger.get());
   }
}
