/*
 * Writes the fragment's dependencies straight into its fields, with one static method for each of
 * an EventTracker, an AppDropoutTracker and a FeatureChecker. Each method only assigns and does no
 * null check, so the fragment's fields must be reachable from this package.
 */
package com.tortefen.android.feature.feed.secondhand;

import app.config.FeatureChecker;
import app.event.EventTracker;

import com.tortefen.android.analytics.AppDropoutTracker;


public final class SecondhandContentFragment_MembersInjector {
    public static void injectEventTracker(SecondhandContentFragment secondhandContentFragment, EventTracker eventTracker) {
        secondhandContentFragment.eventTracker = eventTracker;
    }

    public static void injectAppDropoutTracker(SecondhandContentFragment secondhandContentFragment, AppDropoutTracker appDropoutTracker) {
        secondhandContentFragment.appDropoutTracker = appDropoutTracker;
    }

    public static void injectFeatureChecker(SecondhandContentFragment secondhandContentFragment, FeatureChecker featureChecker) {
        secondhandContentFragment.featureChecker = featureChecker;
    }
}
