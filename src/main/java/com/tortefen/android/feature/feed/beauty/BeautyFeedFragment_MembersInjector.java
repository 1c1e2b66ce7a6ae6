/*
 * Injects five dependencies into BeautyFeedFragment by direct field assignment. Each method sets
 * exactly one field, chosen by the parameter type rather than the method name, so the methods can
 * run in any order.
 */
package com.tortefen.android.feature.feed.beauty;

import app.config.FeatureChecker;
import app.event.EventTracker;
import app.user.store.UserStore;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.analytics2.ViewDurationTracker;

public final class BeautyFeedFragment_MembersInjector {

    public static void injectViewModelFactory(BeautyFeedFragment beautyFeedFragment, UserStore viewModelFactory) {
        // The UserStore is stored in impressionTracker.
        beautyFeedFragment.impressionTracker = viewModelFactory;
    }

    public static void injectNavigator(BeautyFeedFragment beautyFeedFragment, EventTracker navigator) {
        beautyFeedFragment.eventTracker = navigator;
    }

    /**
     * The FeatureChecker is stored in viewTracker.
     */
    public static void injectPreferences(BeautyFeedFragment beautyFeedFragment, FeatureChecker preferences) {
        beautyFeedFragment.viewTracker = preferences;
    }

    public static void injectFeedTracker(BeautyFeedFragment beautyFeedFragment, ViewDurationTracker feedTracker) {
        // The ViewDurationTracker goes to consumeStyleCardTracker, the same field name that
        // OldBeautyFeedFragment_MembersInjector sets.
        beautyFeedFragment.consumeStyleCardTracker = feedTracker;
    }

    public static void injectDropoutTracker(BeautyFeedFragment beautyFeedFragment, AppDropoutTracker dropoutTracker) {
        beautyFeedFragment.appDropoutTracker = dropoutTracker;
    }
}
