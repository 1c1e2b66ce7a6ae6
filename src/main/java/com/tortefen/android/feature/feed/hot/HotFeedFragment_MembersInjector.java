/*
 * Static setters that each write one dependency straight into a field of an OldHotFeedFragment,
 * nine methods for nine fields. Each assignment needs the target field to be accessible from this
 * package. Every method writes a different field, so calling them in any order gives the same
 * result, and calling one twice keeps the later value.
 */
package com.tortefen.android.feature.feed.hot;

import app.config.FeatureChecker;
import app.event.EventTracker;
import app.event.ImpressionTracker;
import app.event.ServiceTracker;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.common.DimensionCache;

public final class HotFeedFragment_MembersInjector {

    /**
     * Method names do not follow the stored types: injectGroupRepository stores the EventTracker,
     * injectImageLoader the RemoteConfigManager and injectConfig the DimensionCache, so match
     * calls by parameter type when wiring.
     */
    public static void injectDropoutTracker(OldHotFeedFragment instance, AppDropoutTracker appDropoutTracker) {
        instance.appDropoutTracker = appDropoutTracker;
    }

    public static void injectGroupRepository(OldHotFeedFragment instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

    public static void injectFeedRepository(OldHotFeedFragment instance, FeatureChecker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectImageLoader(OldHotFeedFragment instance, RemoteConfigManager firebaseRemoteConfigManager) {
        instance.firebaseRemoteConfigManager = firebaseRemoteConfigManager;
    }

    public static void injectTimeFormatter(OldHotFeedFragment instance, ImpressionTracker impressionTracker) {
        instance.impressionTracker = impressionTracker;
    }

    public static void injectEventLogger(OldHotFeedFragment instance, AppPreferences sharedPreferenceManager) {
        instance.sharedPreferenceManager = sharedPreferenceManager;
    }

    public static void injectScrollTracker(OldHotFeedFragment instance, ServiceTracker torteFenTracker) {
        instance.torteFenTracker = torteFenTracker;
    }

    /**
     * Takes the ExoPlayer cache; there is no null check, so a null argument just sets the field to
     * null.
     */
    public static void injectVideoCache(OldHotFeedFragment instance, Cache videoCache) {
        instance.videoCache = videoCache;
    }

    public static void injectConfig(OldHotFeedFragment instance, DimensionCache videoPlayStatus) {
        instance.videoPlayStatus = videoPlayStatus;
    }
}
