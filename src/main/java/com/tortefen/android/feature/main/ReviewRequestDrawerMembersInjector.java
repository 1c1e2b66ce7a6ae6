/*
 * Sets ReviewRequestDrawer's eventTracker and appFactory fields directly, one static method each;
 * a FeatureChecker goes into appFactory.
 */
package com.tortefen.android.feature.main;

import app.config.FeatureChecker;
import app.event.EventTracker;

public final class ReviewRequestDrawerMembersInjector {

    public static void injectFactory(ReviewRequestDrawer instance, EventTracker factory) {
        instance.eventTracker = factory;
    }

    public static void injectViewModel(ReviewRequestDrawer instance, FeatureChecker viewModel) {
        instance.appFactory = viewModel;
    }

}
