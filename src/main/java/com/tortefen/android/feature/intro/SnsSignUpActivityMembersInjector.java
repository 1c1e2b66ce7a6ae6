/*
 * Static setters that assign five dependencies to fields of an SnsSignUpActivity, one field per
 * method. They mirror EmailSignUpActivityMembersInjector, except that the FeatureChecker goes into
 * trackingHelper. The methods keep no state and can be called in any order, and repeating a call
 * overwrites the field.
 */
package com.tortefen.android.feature.intro;

import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.config.RemoteConfigFetcher;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.feature.shared.ActionViewModel;
import dagger.MembersInjector;

public final class SnsSignUpActivityMembersInjector {

    /**
     * Stores the FeatureChecker argument exactly as given, so a null argument leaves trackingHelper
     * null.
     */
    public static void injectValidator(SnsSignUpActivity instance, app.config.FeatureChecker tracker) {
        instance.trackingHelper = tracker;
    }

    public static void injectAnalytics(SnsSignUpActivity instance, RemoteConfigManager analytics) {
        instance.firebaseRemoteConfigManager = analytics;
    }

    /**
     * The ActionViewModel.ViewModelFactory is kept in koreFactory, as in the e-mail sign-up
     * injector.
     */
    public static void injectNavigator(SnsSignUpActivity instance, ActionViewModel.ViewModelFactory actionFactory) {
        instance.koreFactory = actionFactory;
    }

    public static void injectPreferences(SnsSignUpActivity instance, RemoteConfigFetcher preferences) {
        instance.remoteConfigHelper = preferences;
    }

    public static void injectUserRepository(SnsSignUpActivity instance, AppPreferences userService) {
        instance.sharedPreferenceManager = userService;
    }
}
