/*
 * Fills three fields of a WebNotificationsTabFragment (a CartCountManager, a FeatureChecker and an
 * AppPreferences) through separate static setters that assign directly and can run in any order.
 */
package com.tortefen.android.feature.notifications;

import app.config.FeatureChecker;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.cart.CartCountManager;

public final class WebNotificationsTabFragmentMembersInjector {
  /**
   * Sets the cartCountManager field from the given CartCountManager.
   */
  public static void injectConfigRepository(WebNotificationsTabFragment instance,
      CartCountManager cartCountManager) {
    instance.cartCountManager = cartCountManager;
  }

  /**
   * Sets featureFlagManager from the FeatureChecker argument.
   */
  public static void injectAnalyticsTracker(WebNotificationsTabFragment instance,
      FeatureChecker featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectSessionManager(WebNotificationsTabFragment instance,
      AppPreferences preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
