/*
 * Assigns OldHomeFragment's dependencies straight into its fields, one static method per field.
 * Because each method touches a separate field, call order does not matter. The fields must be
 * reachable from this package for these assignments to compile.
 */
package com.tortefen.android.feature.feed.home;

import app.config.FeatureChecker;
import app.event.EventTracker;
import app.user.store.UserStore;

import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.cart.AppPreferences;

// Static field setters used to inject OldHomeFragment's dependencies.
public final class OldHomeFragmentMembersInjector {
    public static void injectApp(OldHomeFragment instance, TorteFenApp app) {  
        instance.app = app;
    }

    /**
     * Stores the AppDropoutTracker in appDropoutTracker.
     */
    public static void injectDropoutTracker(OldHomeFragment instance, AppDropoutTracker appDropoutTracker) {  
        instance.appDropoutTracker = appDropoutTracker;
    }

    /**
     * Stores the EventTracker in the eventTracker field.
     */
    public static void injectViewModelFactory(OldHomeFragment instance, EventTracker eventTracker) {  
        instance.eventTracker = eventTracker;
    }

    /**
     * Stores the FeatureChecker in the fragment's viewModelFactory field.
     */
    public static void injectSessionState(OldHomeFragment instance, FeatureChecker viewModelFactory) {  
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectExperiments(OldHomeFragment instance,
            RemoteConfigManager firebaseRemoteConfigManager) {  
        // Stores the RemoteConfigManager in firebaseRemoteConfigManager.
        instance.firebaseRemoteConfigManager = firebaseRemoteConfigManager;
    }

    public static void injectPreferences(OldHomeFragment instance,
            AppPreferences sharedPreferenceManager) {  
        instance.sharedPreferenceManager = sharedPreferenceManager;
    }

    /**
     * Stores the UserStore in the userStore field.
     */
    public static void injectImageLoader(OldHomeFragment instance, UserStore userStore) {  
        instance.userStore = userStore;
    }
}
