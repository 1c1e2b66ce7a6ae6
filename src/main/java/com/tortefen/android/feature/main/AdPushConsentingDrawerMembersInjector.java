/*
 * Writes EventTracker, NotificationConditionsStore and AppPreferences into the matching fields of
 * AdPushConsentingDrawer, one static method per field, with no null checks.
 */
package com.tortefen.android.feature.main;

import app.event.EventTracker;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.notification.NotificationConditionsStore;

public final class AdPushConsentingDrawerMembersInjector {

    public static void injectPresenterFactory(AdPushConsentingDrawer instance, EventTracker viewModel) {
        instance.eventTracker = viewModel;
    }

    /**
     * Fills notificationConditionsStore; the argument is stored unchanged, whatever its parameter
     * name suggests.
     */
    public static void injectTracker(AdPushConsentingDrawer instance, NotificationConditionsStore dispatcher) {
        instance.notificationConditionsStore = dispatcher;
    }

    public static void injectImageLoader(AdPushConsentingDrawer instance, AppPreferences preferences) {
        instance.sharedPreferenceManager = preferences;
    }

}
