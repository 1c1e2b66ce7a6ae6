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
 * Each method writes one field with no check. Go by the assigned field, not the method name:
 * injectImageLoader sets eventTracker, injectEventLogger sets featureFlagManager, injectRouter
 * sets firebaseRemoteConfigManager, injectSharedRouter sets koreFactory and injectThemeProvider
 * sets userStore.
 */
public final class UserProfileActivityMembersInjector {
    public static void injectService(UserProfileActivity userProfileActivity, ApiServiceManager apiServiceManager) {
        userProfileActivity.apiServiceManager = apiServiceManager;
    }

    public static void injectDropoutTracker(UserProfileActivity userProfileActivity, AppDropoutTracker appDropoutTracker) {
        userProfileActivity.appDropoutTracker = appDropoutTracker;
    }

    public static void injectApplication(UserProfileActivity userProfileActivity, TorteFenApp torteFenApp) {
        userProfileActivity.application = torteFenApp;
    }

    public static void injectImageLoader(UserProfileActivity userProfileActivity, EventTracker eventTracker) {
        userProfileActivity.eventTracker = eventTracker;
    }

    public static void injectEventLogger(UserProfileActivity userProfileActivity, FeatureChecker featureChecker) {
        userProfileActivity.featureFlagManager = featureChecker;
    }

    public static void injectRouter(UserProfileActivity userProfileActivity, RemoteConfigManager remoteConfigManager) {
        userProfileActivity.firebaseRemoteConfigManager = remoteConfigManager;
    }

    public static void injectSharedRouter(UserProfileActivity userProfileActivity, ActionViewModel.ViewModelFactory viewModelFactory) {
        userProfileActivity.koreFactory = viewModelFactory;
    }

    public static void injectPreferences(UserProfileActivity userProfileActivity, MeRepository meRepository) {
        userProfileActivity.meRepository = meRepository;
    }

    public static void injectThemeProvider(UserProfileActivity userProfileActivity, UserStore userStore) {
        userProfileActivity.userStore = userStore;
    }
}
