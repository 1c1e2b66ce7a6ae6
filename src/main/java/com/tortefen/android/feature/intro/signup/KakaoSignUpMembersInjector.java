/*
 * Assigns dependencies straight into KakaoSignUpActivity's fields, one field per static method,
 * with no checks on the argument. Each method touches only its own field, so call order does not
 * matter, and those fields must stay visible to this package.
 */
package com.tortefen.android.feature.intro.signup;

import app.config.FeatureChecker;
import app.event.EventTracker;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.config.RemoteConfigFetcher;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.feature.shared.ActionViewModel;

public final class KakaoSignUpMembersInjector {

    public static void injectSignUpFactory(KakaoSignUpActivity instance, EventTracker factory) {
        instance.eventTracker = factory;
    }

    /**
     * The field written is decided by the assignment, not the method name: a FeatureChecker goes
     * into featureFlags.
     */
    public static void injectSignUpViewModel(KakaoSignUpActivity instance, FeatureChecker viewModel) {
        instance.featureFlags = viewModel;
    }

    /**
     * Stores the RemoteConfigManager in appSettings; a null argument is kept as given.
     */
    public static void injectEventTracker(KakaoSignUpActivity instance, RemoteConfigManager activity) {
        instance.appSettings = activity;
    }

    public static void injectNavigator(KakaoSignUpActivity instance, ActionViewModel.ViewModelFactory navigator) {
        instance.koreFactory = navigator;
    }

    public static void injectPreferences(KakaoSignUpActivity instance, RemoteConfigFetcher preferences) {
        instance.remoteConfigHelper = preferences;
    }

    /**
     * AppPreferences ends up in sharedPreferenceManager; calling again replaces the earlier value.
     */
    public static void injectImageLoader(KakaoSignUpActivity instance, AppPreferences preferences) {
        instance.sharedPreferenceManager = preferences;
    }

}
