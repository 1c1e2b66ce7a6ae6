/*
 * Assigns HotFeedFragment's dependencies directly into its fields, one static method per field.
 * Every method writes its own field, so the calls are independent of one another and can run in
 * any order. The fields must be visible within this package for the assignments to compile.
 */
package com.tortefen.android.feature.feed.hot;

import com.google.android.exoplayer2.upstream.cache.Cache;

import app.config.FeatureChecker;
import app.event.EventTracker;
import app.event.ImpressionTracker;
import app.event.ServiceTracker;

import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.common.DimensionCache;

// Static field setters used to inject HotFeedFragment's dependencies.
public final class HotFeedFragmentMembersInjector {
    /**
     * Stores the player cache in the videoCache field.
     */
    public static void injectVideoCache(HotFeedFragment instance, Cache videoCache) {  
        instance.videoCache = videoCache;
    }

    public static void injectDropoutTracker(HotFeedFragment instance,
            AppDropoutTracker appDropoutTracker) {  
        instance.appDropoutTracker = appDropoutTracker;
    }

    /**
     * Stores the EventTracker in the eventTracker field.
     */
    public static void injectFeedProvider(HotFeedFragment instance, EventTracker eventTracker) {  
        instance.eventTracker = eventTracker;
    }

    /**
     * Stores the FeatureChecker in the preferenceStore field.
     */
    public static void injectViewModelFactory(HotFeedFragment instance,
            FeatureChecker preferenceStore) {  
        instance.preferenceStore = preferenceStore;
    }

    /**
     * Stores the RemoteConfigManager in the analyticsHelper field.
     */
    public static void injectExperiments(HotFeedFragment instance,
            RemoteConfigManager analyticsHelper) {  
        instance.analyticsHelper = analyticsHelper;
    }

    /**
     * Stores the ImpressionTracker in the impressionTracker field.
     */
    public static void injectFeedLoader(HotFeedFragment instance,
            ImpressionTracker impressionTracker) {  
        instance.impressionTracker = impressionTracker;
    }

    public static void injectPreferences(HotFeedFragment instance,
            AppPreferences sharedPreferenceManager) {  
        // Stores the AppPreferences in sharedPreferenceManager.
        instance.sharedPreferenceManager = sharedPreferenceManager;
    }

    /**
     * The ServiceTracker is stored in the field named torteFenTracker.
     */
    public static void injectFeedConfig(HotFeedFragment instance,
            ServiceTracker torteFenTracker) {  
        instance.torteFenTracker = torteFenTracker;
    }

    /**
     * Stores the DimensionCache in the videoPlayStatus field.
     */
    public static void injectSchedulers(HotFeedFragment instance,
            DimensionCache videoPlayStatus) {  
        instance.videoPlayStatus = videoPlayStatus;
    }
}
