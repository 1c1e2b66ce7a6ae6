/*
 * Static setters that assign five dependencies to fields of an EmailSignUpActivity, one field per
 * method, with no checks and no return value. The methods share no state and can run in any order,
 * and a repeated call to the same method overwrites the earlier value.
 */
package com.tortefen.android.feature.intro;

import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.config.RemoteConfigFetcher;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.feature.shared.ActionViewModel;
import dagger.MembersInjector;

public final class EmailSignUpActivityMembersInjector {

    /**
     * Stores the FeatureChecker value in appTracker. SnsSignUpActivityMembersInjector puts the same
     * type into trackingHelper instead.
     */
    public static void injectValidator(EmailSignUpActivity instance, app.config.FeatureChecker tracker) {
        instance.appTracker = tracker;
    }

    public static void injectAnalytics(EmailSignUpActivity instance, RemoteConfigManager analytics) {
        instance.firebaseRemoteConfigManager = analytics;
    }

    /**
     * The ActionViewModel.ViewModelFactory goes into koreFactory, a field name that the e-mail
     * login injector also fills, there with a MapViewModelFactory.
     */
    public static void injectNavigator(EmailSignUpActivity instance, ActionViewModel.ViewModelFactory actionFactory) {
        instance.koreFactory = actionFactory;
    }

    public static void injectPreferences(EmailSignUpActivity instance, RemoteConfigFetcher preferences) {
        instance.remoteConfigHelper = preferences;
    }

    public static void injectUserRepository(EmailSignUpActivity instance, AppPreferences userService) {
        instance.sharedPreferenceManager = userService;
    }
}
