/*
 * Static setters that field-inject a QuestionFeedFragment, each writing one argument directly into
 * a fragment field. The field written is the one in the assignment, which can differ from the
 * method name. No setter reads another field, so the order of calls does not matter.
 */
package com.tortefen.android.feature.feed.qna;

import app.config.FeatureChecker;
import app.event.EventTracker;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.feature.shared.ActionViewModel;

public final class QuestionFeedFragment_MembersInjector {
    public static void injectAnalyticsTracker(QuestionFeedFragment questionFeedFragment, EventTracker eventTracker) {
        questionFeedFragment.eventTracker = eventTracker;
    }

    public static void injectAppDropoutTracker(QuestionFeedFragment questionFeedFragment, AppDropoutTracker appDropoutTracker) {
        questionFeedFragment.appDropoutTracker = appDropoutTracker;
    }

    /**
     * The ActionViewModel factory goes into koreFactory, and in the next setter the FeatureChecker
     * goes into resourceProvider.
     */
    public static void injectFeatureCallbacks(QuestionFeedFragment questionFeedFragment, ActionViewModel.ViewModelFactory viewModelFactory) {
        questionFeedFragment.koreFactory = viewModelFactory;
    }

    public static void injectImpressionTracker(QuestionFeedFragment questionFeedFragment, FeatureChecker featureChecker) {
        questionFeedFragment.resourceProvider = featureChecker;
    }

    public static void injectScreenTracker(QuestionFeedFragment questionFeedFragment, RemoteConfigManager remoteConfigManager) {
        questionFeedFragment.screenLogger = remoteConfigManager;
    }
}
