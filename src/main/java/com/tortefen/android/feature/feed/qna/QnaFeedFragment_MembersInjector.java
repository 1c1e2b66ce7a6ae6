/*
 * Static setters that field-inject a QnaFeedFragment by writing each dependency straight into one
 * of its fields, so those fields must be reachable from this package. No setter reads another
 * field, so they can run in any order.
 */
package com.tortefen.android.feature.feed.qna;

import app.config.FeatureChecker;
import app.event.EventTracker;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.config.RemoteConfigManager;

public final class QnaFeedFragment_MembersInjector {
    public static void injectAnalyticsTracker(QnaFeedFragment qnaFeedFragment, EventTracker eventTracker) {
        qnaFeedFragment.eventTracker = eventTracker;
    }

    public static void injectAppDropoutTracker(QnaFeedFragment qnaFeedFragment, AppDropoutTracker appDropoutTracker) {
        qnaFeedFragment.appDropoutTracker = appDropoutTracker;
    }

    /**
     * The FeatureChecker argument is stored in the fragment's featureChecker field.
     */
    public static void injectImpressionTracker(QnaFeedFragment qnaFeedFragment, FeatureChecker featureChecker) {
        qnaFeedFragment.featureChecker = featureChecker;
    }

    public static void injectScreenTracker(QnaFeedFragment qnaFeedFragment, RemoteConfigManager remoteConfigManager) {
        qnaFeedFragment.screenTracker = remoteConfigManager;
    }
}
