/*
 * Static helpers that assign dependencies directly to RankingFragment fields. By the code,
 * injectNavigator sets eventTracker, injectPreferences stores the FeatureChecker in helper, and
 * injectLogger stores the AppPreferences in sharedPreferenceManager.
 */
package com.tortefen.android.feature.ranking;

import app.config.FeatureChecker;
import app.event.EventTracker;

import com.tortefen.android.cart.AppPreferences;

public final class RankingFragment_MembersInjector {
    public static void injectNavigator(RankingFragment rankingFragment, EventTracker eventTracker) {
        rankingFragment.eventTracker = eventTracker;
    }

    public static void injectPreferences(RankingFragment rankingFragment, FeatureChecker featureChecker) {
        rankingFragment.helper = featureChecker;
    }

    public static void injectLogger(RankingFragment rankingFragment, AppPreferences appPreferences) {
        rankingFragment.sharedPreferenceManager = appPreferences;
    }
}
