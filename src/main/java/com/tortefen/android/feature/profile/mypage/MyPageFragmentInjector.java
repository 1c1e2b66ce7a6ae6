/*
 * Field injection helpers for MyPageFragment: each static method writes one dependency straight
 * into a distinct field of the given fragment, so the eleven setters can run in any order. The
 * fields must be reachable from this package, and a null instance throws NullPointerException.
 */
package com.tortefen.android.feature.profile.mypage;

import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.analytics2.ViewDurationTracker;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.feature.shared.ActionViewModel;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.repository.ShopRepository;
import app.config.FeatureChecker;
import app.event.EventTracker;
import app.user.store.UserStore;

public final class MyPageFragmentInjector {
  /**
   * Targets the profileStore field with the ApiServiceManager argument.
   */
  public static void injectUserSession(MyPageFragment instance, ApiServiceManager profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectDropoutTracker(MyPageFragment instance,
      AppDropoutTracker dropoutTracker) {
    instance.appDropoutTracker = dropoutTracker;
  }

  public static void injectImageCache(MyPageFragment instance, CartCountManager imageCache) {
    instance.cartCountManager = imageCache;
  }

  /**
   * The ViewDurationTracker is stored as consumeStyleCardTracker.
   */
  public static void injectStyleRepository(MyPageFragment instance,
      ViewDurationTracker styleRepository) {
    instance.consumeStyleCardTracker = styleRepository;
  }

  public static void injectUserRepository(MyPageFragment instance, EventTracker userRepository) {
    instance.eventTracker = userRepository;
  }

  /**
   * The FeatureChecker is stored as featureFlagManager.
   */
  public static void injectAnalyticsTracker(MyPageFragment instance,
      FeatureChecker analyticsTracker) {
    instance.featureFlagManager = analyticsTracker;
  }

  /**
   * Sets firebaseRemoteConfigManager from the RemoteConfigManager argument.
   */
  public static void injectPreferences(MyPageFragment instance, RemoteConfigManager preferences) {
    instance.firebaseRemoteConfigManager = preferences;
  }

  public static void injectViewModelFactory(MyPageFragment instance,
      ActionViewModel.ViewModelFactory viewModelFactory) {
    instance.koreFactory = viewModelFactory;
  }

  /**
   * The MeRepository is stored as meRepository.
   */
  public static void injectSession(MyPageFragment instance, MeRepository session) {
    instance.meRepository = session;
  }

  /**
   * The ShopRepository is stored as shopGatewayRepository.
   */
  public static void injectConfig(MyPageFragment instance, ShopRepository config) {
    instance.shopGatewayRepository = config;
  }

  /**
   * Calling any of these setters again simply overwrites its field with the new value.
   */
  public static void injectEventBus(MyPageFragment instance, UserStore eventBus) {
    instance.userStore = eventBus;
  }
}
