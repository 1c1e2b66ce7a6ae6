/*
 * Static setters that store an AppDropoutTracker, an EventTracker and a FeatureChecker into fields
 * of a ProfileFragment, overwriting each field with the given value, null included; each writes a
 * separate field, so their call order does not matter.
 */
package com.tortefen.android.feature.profile;

import com.tortefen.android.analytics.AppDropoutTracker;
import app.config.FeatureChecker;
import app.event.EventTracker;

public final class ProfileFragmentMembersInjector {
    public static void injectDropoutTracker(ProfileFragment profileFragment, AppDropoutTracker appDropoutTracker) {
        profileFragment.appDropoutTracker = appDropoutTracker;
    }

    public static void injectEventTracker(ProfileFragment profileFragment, EventTracker eventTracker) {
        profileFragment.eventTracker = eventTracker;
    }

    public static void injectAppConfig(ProfileFragment profileFragment, FeatureChecker featureChecker) {
        profileFragment.appConfig = featureChecker;
    }
}
