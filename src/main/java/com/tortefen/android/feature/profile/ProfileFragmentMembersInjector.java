package com.tortefen.android.feature.profile;

import com.tortefen.android.analytics.AppDropoutTracker;
import app.config.FeatureChecker;
import app.event.EventTracker;

public final class ProfileFragmentMembersInjector {
    public static void injectDropoutTracker(ProfileFragment profileFragment, AppDropoutTracker appDropoutTracker) {
        profileFragment.appDropoutTracker = appDropoutTracker;
    }

    public static void injectImageLoader(ProfileFragment profileFragment, EventTracker eventTracker) {
        profileFragment.eventTracker = eventTracker;
    }

    public static void injectEventLogger(ProfileFragment profileFragment, FeatureChecker featureChecker) {
        // The FeatureChecker goes into appConfig and the EventTracker into eventTracker.
        // The field assigned is what counts, not the method name.
        profileFragment.appConfig = featureChecker;
    }
}
