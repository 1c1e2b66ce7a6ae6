/*
 * Assigns HomeFragment's dependencies straight into its fields, one static method per field. Each
 * method writes a different field, so they can run in any order. Those fields must be visible
 * within this package for the assignments to compile.
 */
package com.tortefen.android.feature.feed.home;

import app.event.EventTracker;
import app.user.store.UserStore;

import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.cart.AppPreferences;

// Static field setters used to inject HomeFragment's dependencies.
public final class HomeFragmentMembersInjector {
    /**
     * Stores the TorteFenApp in the fragment's app field.
     */
    public static void injectApp(HomeFragment instance, TorteFenApp app) {  
        instance.app = app;
    }

    public static void injectDropoutTracker(HomeFragment instance, AppDropoutTracker appDropoutTracker) {  
        instance.appDropoutTracker = appDropoutTracker;
    }

    /**
     * Stores the EventTracker in the eventTracker field.
     */
    public static void injectViewModelFactory(HomeFragment instance, EventTracker eventTracker) {  
        instance.eventTracker = eventTracker;
    }

    /**
     * Stores the RemoteConfigManager in firebaseRemoteConfigManager.
     */
    public static void injectExperiments(HomeFragment instance, RemoteConfigManager firebaseRemoteConfigManager) {  
        instance.firebaseRemoteConfigManager = firebaseRemoteConfigManager;
    }

    public static void injectPreferences(HomeFragment instance, AppPreferences sharedPreferenceManager) {  
        instance.sharedPreferenceManager = sharedPreferenceManager;
    }

    /**
     * Stores the UserStore in the userStore field.
     */
    public static void injectImageLoader(HomeFragment instance, UserStore userStore) {  
        instance.userStore = userStore;
    }
}
