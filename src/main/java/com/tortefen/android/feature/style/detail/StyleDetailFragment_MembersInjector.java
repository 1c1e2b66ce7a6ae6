/*
 * Static setters write a StyleDetailFragment's tracking, config, video cache and dimension cache
 * fields one by one; each touches its own field, so call order does not matter, and a skipped call
 * leaves that field unset.
 */
package com.tortefen.android.feature.style.detail;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.common.DimensionCache;

import app.config.FeatureChecker;
import app.event.EventTracker;
import app.event.ImpressionTracker;
import app.event.ServiceTracker;


public final class StyleDetailFragment_MembersInjector {
    /**
     * Each tracker goes into the field of its own type.
     */
    public static void injectEventTracker(StyleDetailFragment styleDetailFragment, EventTracker eventTracker) {
        styleDetailFragment.eventTracker = eventTracker;
    }

    public static void injectFeatureChecker(StyleDetailFragment styleDetailFragment, FeatureChecker featureChecker) {
        styleDetailFragment.featureChecker = featureChecker;
    }

    public static void injectImpressionTracker(StyleDetailFragment styleDetailFragment, ImpressionTracker impressionTracker) {
        styleDetailFragment.impressionTracker = impressionTracker;
    }

    public static void injectServiceTracker(StyleDetailFragment styleDetailFragment, ServiceTracker serviceTracker) {
        // A ServiceTracker lands in the field named torteFenTracker.
        styleDetailFragment.torteFenTracker = serviceTracker;
    }

    public static void injectCache(StyleDetailFragment styleDetailFragment, Cache cache) {
        // The exoplayer Cache is stored as videoCache.
        styleDetailFragment.videoCache = cache;
    }

    public static void injectDimensionCache(StyleDetailFragment styleDetailFragment, DimensionCache dimensionCache) {
        // The DimensionCache is stored in the field named videoPlayStatus, not in a field named
        // after its type.
        styleDetailFragment.videoPlayStatus = dimensionCache;
    }

    public static void injectDropoutTracker(StyleDetailFragment styleDetailFragment, AppDropoutTracker appDropoutTracker) {
        styleDetailFragment.appDropoutTracker = appDropoutTracker;
    }
}
