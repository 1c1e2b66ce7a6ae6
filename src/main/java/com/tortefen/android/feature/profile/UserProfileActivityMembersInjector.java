/*
 * Static setters that hand a UserProfileActivity its nine dependencies, one field per method, from
 * an ApiServiceManager and trackers to a RemoteConfigManager, a MeRepository and a UserStore. The
 * methods are independent of one another, so any order of calls yields the same fields, and
 * calling one twice keeps only the last value.
 */
package com.tortefen.android.feature.profile;

import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.feature.shared.ActionViewModel;
import com.tortefen.android.repository.MeRepository;
import app.config.FeatureChecker;
import app.event.EventTracker;
import app.user.store.UserStore;

/**
 * Each method writes one field with no check.
 */
public final class UserProfileActivityMembersInjector {
    public static void injectApiServiceManager(UserProfileActivity userProfileActivity, ApiServiceManager apiServiceManager) {
        userProfileActivity.apiServiceManager = apiServiceManager;
    }

    public static void injectDropoutTracker(UserProfileActivity userProfileActivity, AppDropoutTracker appDropoutTracker) {
        userProfileActivity.appDropoutTracker = appDropoutTracker;
    }

    public static void injectApplication(UserProfileActivity userProfileActivity, TorteFenApp torteFenApp) {
        userProfileActivity.application = torteFenApp;
    }

    public static void injectEventTracker(UserProfileActivity userProfileActivity, EventTracker eventTracker) {
        userProfileActivity.eventTracker = eventTracker;
    }

    /**
     * A FeatureChecker is stored in the featureFlagManager field; ProfileFragmentMembersInjector
     * puts the same type into appConfig.
     */
    public static void injectFeatureFlagManager(UserProfileActivity userProfileActivity, FeatureChecker featureChecker) {
        userProfileActivity.featureFlagManager = featureChecker;
    }

    public static void injectFirebaseRemoteConfigManager(UserProfileActivity userProfileActivity, RemoteConfigManager remoteConfigManager) {
        userProfileActivity.firebaseRemoteConfigManager = remoteConfigManager;
    }

    /**
     * Takes an ActionViewModel.ViewModelFactory and stores it as koreFactory; this is the only
     * factory the class supplies to the activity.
     */
    public static void injectKoreFactory(UserProfileActivity userProfileActivity, ActionViewModel.ViewModelFactory viewModelFactory) {
        userProfileActivity.koreFactory = viewModelFactory;
    }

    public static void injectMeRepository(UserProfileActivity userProfileActivity, MeRepository meRepository) {
        userProfileActivity.meRepository = meRepository;
    }

    public static void injectUserStore(UserProfileActivity userProfileActivity, UserStore userStore) {
        userProfileActivity.userStore = userStore;
    }
}
