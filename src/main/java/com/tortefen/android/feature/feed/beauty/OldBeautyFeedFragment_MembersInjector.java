/*
 * Fills OldBeautyFeedFragment's dependency fields one method at a time by direct assignment: a
 * user store, an event tracker, a feature checker, a view-duration tracker and a dropout tracker.
 * Each method touches a distinct field, so they can run in any order.
 */
package com.tortefen.android.feature.feed.beauty;

import app.config.FeatureChecker;
import app.event.EventTracker;
import app.user.store.UserStore;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.analytics2.ViewDurationTracker;

public final class OldBeautyFeedFragment_MembersInjector {

    /**
     * The field set is what matters. A UserStore goes into userStore and a FeatureChecker into
     * featureChecker, whatever the method names say.
     */
    public static void injectViewModelFactory(OldBeautyFeedFragment oldBeautyFeedFragment, UserStore viewModelFactory) {
        oldBeautyFeedFragment.userStore = viewModelFactory;
    }

    public static void injectNavigator(OldBeautyFeedFragment oldBeautyFeedFragment, EventTracker navigator) {
        // The EventTracker goes into eventTracker.
        oldBeautyFeedFragment.eventTracker = navigator;
    }

    public static void injectPreferences(OldBeautyFeedFragment oldBeautyFeedFragment, FeatureChecker preferences) {
        oldBeautyFeedFragment.featureChecker = preferences;
    }

    public static void injectFeedTracker(OldBeautyFeedFragment oldBeautyFeedFragment, ViewDurationTracker feedTracker) {
        // The ViewDurationTracker is held in consumeStyleCardTracker, the same field that
        // BeautyFeedFragment_MembersInjector sets.
        oldBeautyFeedFragment.consumeStyleCardTracker = feedTracker;
    }

    public static void injectDropoutTracker(OldBeautyFeedFragment oldBeautyFeedFragment, AppDropoutTracker dropoutTracker) {
        // No null check is made, so a null argument is stored as is in appDropoutTracker.
        oldBeautyFeedFragment.appDropoutTracker = dropoutTracker;
    }
}
