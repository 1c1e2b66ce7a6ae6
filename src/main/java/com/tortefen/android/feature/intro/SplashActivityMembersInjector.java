/*
 * Static setters that write each dependency into a matching field of a SplashActivity, one direct
 * assignment per method, with no checks and no required call order. Each call overwrites whatever
 * the field held, so calling the same setter twice keeps the last value. The fields are assigned
 * from outside the class, so they must stay visible to this package rather than private. Nothing
 * here reads a field back.
 */
package com.tortefen.android.feature.intro;

import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.session.SessionManager;
import app.event.EventTracker;
import app.event.ImpressionTracker;
import app.event.ServiceTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds no state. Every method is static and takes the target activity as its first argument, so
 * one injector serves any number of activities.
 */
public final class SplashActivityMembersInjector {
    /**
     * A null injector is stored as is, because no method here rejects null.
     */
    public static void injectDispatchingAndroidInjector(SplashActivity splashActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        splashActivity.androidInjector = dispatchingAndroidInjector;
    }

    public static void injectApiServiceManager(SplashActivity splashActivity, ApiServiceManager apiServiceManager) {
        splashActivity.apiServiceManager = apiServiceManager;
    }

    public static void injectApp(SplashActivity splashActivity, TorteFenApp torteFenApp) {
        splashActivity.app = torteFenApp;
    }

    public static void injectAppDropoutTracker(SplashActivity splashActivity, AppDropoutTracker appDropoutTracker) {
        splashActivity.appDropoutTracker = appDropoutTracker;
    }

    /**
     * The argument is a CoroutineDispatcher even though the method and parameter name a scope, and
     * it is stored in the coroutineDispatcher field.
     */
    public static void injectCoroutineScope(SplashActivity splashActivity, CoroutineDispatcher coroutineScope) {
        splashActivity.coroutineDispatcher = coroutineScope;
    }

    public static void injectEventTracker(SplashActivity splashActivity, EventTracker eventTracker) {
        splashActivity.eventTracker = eventTracker;
    }

    public static void injectFirebaseRemoteConfigManager(SplashActivity splashActivity, RemoteConfigManager remoteConfigManager) {
        splashActivity.firebaseRemoteConfigManager = remoteConfigManager;
    }

    /**
     * Takes an ImpressionTracker and stores it under deepLinkSink, so that field's declared type
     * must accept an ImpressionTracker.
     */
    public static void injectDeepLinkSink(SplashActivity splashActivity, ImpressionTracker impressionTracker) {
        splashActivity.deepLinkSink = impressionTracker;
    }

    public static void injectLoginManager(SplashActivity splashActivity, SessionManager sessionManager) {
        splashActivity.loginManager = sessionManager;
    }

    public static void injectMeRepository(SplashActivity splashActivity, MeRepository meRepository) {
        splashActivity.meRepository = meRepository;
    }

    public static void injectSharedPreferenceManager(SplashActivity splashActivity, AppPreferences appPreferences) {
        splashActivity.sharedPreferenceManager = appPreferences;
    }

    /**
     * Stores a ServiceTracker in the field named appEventSink. The field's declared type, not
     * this method's name, decides what can be passed.
     */
    public static void injectViewModelFactory(SplashActivity splashActivity, ServiceTracker serviceTracker) {
        splashActivity.appEventSink = serviceTracker;
    }
}
