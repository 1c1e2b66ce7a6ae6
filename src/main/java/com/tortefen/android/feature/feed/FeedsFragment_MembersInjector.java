/*
 * Static setters that write dependencies straight into FeedsFragment fields. Those fields must
 * therefore be reachable from this package.
 */
package com.tortefen.android.feature.feed;

import app.event.EventTracker;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.cart.CartCountManager;

public final class FeedsFragment_MembersInjector {

    /**
     * Whatever the parameter is called, the CartCountManager lands in cartCountManager.
     */
    public static void injectTracker(FeedsFragment feedsFragment, CartCountManager tracker) {
        feedsFragment.cartCountManager = tracker;
    }

    /**
     * The EventTracker goes into eventTracker.
     */
    public static void injectNavigator(FeedsFragment feedsFragment, EventTracker navigator) {
        feedsFragment.eventTracker = navigator;
    }

    public static void injectPreferences(FeedsFragment feedsFragment, AppPreferences preferences) {
        feedsFragment.appPreferences = preferences;
    }
}
