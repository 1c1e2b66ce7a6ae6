package com.tortefen.android.feature.style.detail;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.common.DimensionCache;

import app.config.FeatureChecker;
import app.event.ImpressionTracker;
import app.core.event.StyleServiceTracker;
import app.core.event.StyleViewTracker;


/**
 * Each method assigns one field directly, so those fields must stay non-private. Values, null
 * included, are stored unchecked.
 */
public final class StyleDetailFragment_MembersInjector {
    /**
     * The eventTracker field receives an ImpressionTracker. injectImpressionTracker below fills
     * the impressionTracker field with a StyleViewTracker. Keep each method paired with its own
     * field type.
     */
    public static void injectEventTracker(StyleDetailFragment styleDetailFragment, ImpressionTracker impressionTracker) {
        styleDetailFragment.eventTracker = impressionTracker;
    }

    public static void injectFeatureChecker(StyleDetailFragment styleDetailFragment, FeatureChecker featureChecker) {
        styleDetailFragment.featureChecker = featureChecker;
    }

    public static void injectImpressionTracker(StyleDetailFragment styleDetailFragment, StyleViewTracker styleViewTracker) {
        styleDetailFragment.impressionTracker = styleViewTracker;
    }

    public static void injectServiceTracker(StyleDetailFragment styleDetailFragment, StyleServiceTracker styleServiceTracker) {
        styleDetailFragment.serviceTracker = styleServiceTracker;
    }

    public static void injectCache(StyleDetailFragment styleDetailFragment, Cache cache) {
        styleDetailFragment.videoCache = cache;
    }

    public static void injectDimensionCache(StyleDetailFragment styleDetailFragment, DimensionCache dimensionCache) {
        styleDetailFragment.videoPlayStatus = dimensionCache;
    }

    public static void injectDropoutTracker(StyleDetailFragment styleDetailFragment, AppDropoutTracker appDropoutTracker) {
        styleDetailFragment.appDropoutTracker = appDropoutTracker;
    }
}
