/*
 * Static setters that copy sign-in, session, remote-config, preference and event-tracking
 * dependencies into fields of a StartActivity, one assignment per method with no validation and no
 * required order. Repeated calls replace the earlier value, and null arguments are stored
 * unchanged.
 */
package com.tortefen.android.feature.intro;

import app.event.EventTracker;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.config.RemoteConfigFetcher;
import com.tortefen.android.feature.auth.GoogleSignInManager;
import com.tortefen.android.feature.auth.LegacyFacebookAuth;
import com.tortefen.android.session.SessionManager;

import dagger.MembersInjector;

public final class StartActivityMembersInjector {
    /**
     * Despite its name, this method stores an EventTracker in the eventTracker field, and no view
     * model factory is involved.
     */
    public static void injectViewModelFactory(StartActivity startActivity, EventTracker eventTracker) {
        startActivity.eventTracker = eventTracker;
    }

    public static void injectLegacyFacebookAuth(StartActivity startActivity, LegacyFacebookAuth legacyFacebookAuth) {
        startActivity.facebookManager = legacyFacebookAuth;
    }

    /**
     * The GoogleSignInManager is stored in googlePlusManager, so code that reads that field
     * receives this object.
     */
    public static void injectGoogleSignInManager(StartActivity startActivity, GoogleSignInManager googleSignInManager) {
        startActivity.googlePlusManager = googleSignInManager;
    }

    public static void injectSessionManager(StartActivity startActivity, SessionManager sessionManager) {
        startActivity.loginManager = sessionManager;
    }

    public static void injectRemoteConfigFetcher(StartActivity startActivity, RemoteConfigFetcher remoteConfigFetcher) {
        startActivity.remoteConfigHelper = remoteConfigFetcher;
    }

    public static void injectAppPreferences(StartActivity startActivity, AppPreferences appPreferences) {
        startActivity.sharedPreferenceManager = appPreferences;
    }
}
