/*
 * Assigns dependencies straight into ReviewUploadFragment fields. injectUploadState sets
 * eventTracker and injectDeps sets featureChecker, each by plain assignment of the given instance.
 */
package com.tortefen.android.feature.upload.mvrx.review;

import app.config.FeatureChecker;
import app.event.EventTracker;

public final class ReviewUploadFragmentInjector {
    public static void injectUploadState(ReviewUploadFragment reviewUploadFragment, EventTracker eventTracker) {
        reviewUploadFragment.eventTracker = eventTracker;
    }

    public static void injectDeps(ReviewUploadFragment reviewUploadFragment, FeatureChecker featureChecker) {
        reviewUploadFragment.featureChecker = featureChecker;
    }
}
