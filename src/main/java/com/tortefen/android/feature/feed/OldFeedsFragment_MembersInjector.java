/*
 * Writes five dependencies directly into OldFeedsFragment fields, one field per method. The field
 * each method sets follows the parameter type, not the method name.
 */
package com.tortefen.android.feature.feed;

import app.event.EventTracker;
import app.user.store.UserStore;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.config.RemoteConfigManager;

public final class OldFeedsFragment_MembersInjector {

    /**
     * The UserStore is stored in the preferences field.
     */
    public static void injectViewModelFactory(OldFeedsFragment oldFeedsFragment, UserStore viewModelFactory) {
        oldFeedsFragment.preferences = viewModelFactory;
    }

    public static void injectNavigator(OldFeedsFragment oldFeedsFragment, EventTracker navigator) {
        oldFeedsFragment.eventTracker = navigator;
    }

    /**
     * The CartCountManager ends up in navigator, and injectSettings below puts the AppPreferences
     * into router.
     */
    public static void injectTracker(OldFeedsFragment oldFeedsFragment, CartCountManager tracker) {
        oldFeedsFragment.navigator = tracker;
    }

    public static void injectSettings(OldFeedsFragment oldFeedsFragment, AppPreferences router) {
        oldFeedsFragment.router = router;
    }

    /**
     * The RemoteConfigManager goes into appConfig.
     */
    public static void injectPreferences(OldFeedsFragment oldFeedsFragment, RemoteConfigManager config) {
        oldFeedsFragment.appConfig = config;
    }
}
