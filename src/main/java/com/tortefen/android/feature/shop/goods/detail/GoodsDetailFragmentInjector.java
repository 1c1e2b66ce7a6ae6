/*
 * Static helpers that each write one collaborator straight into a field of a GoodsDetailFragment,
 * so an outside caller can fill the fragment field by field instead of through a constructor. Each
 * call sets only its own field, so the calls can run in any order, but all must run before the
 * fragment reads those fields.
 */
package com.tortefen.android.feature.shop.goods.detail;

import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.notification.NotificationConditionsStore;
import com.tortefen.android.session.SessionManager;
import app.config.FeatureChecker;
import app.event.EventTracker;

public final class GoodsDetailFragmentInjector {
    public static void injectCartCountManager(GoodsDetailFragment instance, CartCountManager cartCountManager) {
        instance.cartCountManager = cartCountManager;
    }

    public static void injectEventTracker(GoodsDetailFragment instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

    public static void injectFeatureFlagManager(GoodsDetailFragment instance, FeatureChecker featureFlagManager) {
        instance.featureFlagManager = featureFlagManager;
    }

    public static void injectRemoteConfig(GoodsDetailFragment instance, RemoteConfigManager remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    /**
     * Takes a SessionManager, which is stored in the field named loginManager exactly as passed,
     * with no null check.
     */
    public static void injectLoginManager(GoodsDetailFragment instance, SessionManager loginManager) {
        instance.loginManager = loginManager;
    }

    public static void injectNotificationConditionsStore(GoodsDetailFragment instance, NotificationConditionsStore notificationConditionsStore) {
        instance.notificationConditionsStore = notificationConditionsStore;
    }

    /**
     * An AppPreferences instance goes into the field named sharedPreferenceManager, stored as
     * passed.
     */
    public static void injectSharedPreferenceManager(GoodsDetailFragment instance, AppPreferences sharedPreferenceManager) {
        instance.sharedPreferenceManager = sharedPreferenceManager;
    }
}
