/*
 * Static setters that write each dependency straight into a MainActivity field, one method per
 * field. No method reads another field or checks its argument, so the calls can run in any order
 * and a null is stored as given. RemoteConfigManager goes into two separate fields,
 * experimentManager and remoteConfigManager, through two separate methods, so the caller decides
 * whether both hold the same instance.
 */
package com.tortefen.android.feature.main;

import app.config.FeatureChecker;
import app.event.EventTracker;
import app.event.ImpressionTracker;
import app.user.store.UserStore;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.repository.ReviewRepository;
import com.tortefen.android.shared.utils.ReviewPrompter;
import com.tortefen.android.sharer.instagram.InstagramSharer;
import com.tortefen.common.image.ImageFileLoader;
import com.tortefen.common.preference.PreferenceStore;

public final class MainActivityMembersInjector {

    /**
     * The field each method writes follows from its parameter type and assignment, not from the
     * method name; here the ApiServiceManager lands in apiServiceManager.
     */
    public static void injectRepository(MainActivity instance, ApiServiceManager repository) {
        instance.apiServiceManager = repository;
    }

    public static void injectAnalytics(MainActivity instance, CartCountManager analytics) {
        instance.cartCountManager = analytics;
    }

    public static void injectViewModelFactory(MainActivity instance, EventTracker viewModelFactory) {
        instance.eventTracker = viewModelFactory;
    }

    public static void injectViewModel(MainActivity instance, FeatureChecker viewModel) {
        instance.featureFlagManager = viewModel;
    }

    /**
     * Fills experimentManager only; injectConfig takes the same type but writes
     * remoteConfigManager, so both must be called for both fields to be set.
     */
    public static void injectSession(MainActivity instance, RemoteConfigManager session) {
        instance.experimentManager = session;
    }

    /**
     * An ImageFileLoader is stored in shareHelper, so code reading shareHelper gets this loader.
     */
    public static void injectSchedulers(MainActivity instance, ImageFileLoader schedulers) {
        instance.shareHelper = schedulers;
    }

    public static void injectRouter(MainActivity instance, ImpressionTracker router) {
        instance.impressionTracker = router;
    }

    public static void injectSharer(MainActivity instance, InstagramSharer sharer) {
        instance.instagramSharer = sharer;
    }

    public static void injectUserManager(MainActivity instance, MeRepository userManager) {
        instance.meRepository = userManager;
    }

    public static void injectPreferences(MainActivity instance, ReviewPrompter preferences) {
        instance.playStoreReviewManager = preferences;
    }

    public static void injectLogger(MainActivity instance, PreferenceStore logger) {
        instance.preferenceManager = logger;
    }

    /**
     * Second RemoteConfigManager slot; passing a different object than injectSession leaves the
     * two fields pointing at different instances.
     */
    public static void injectConfig(MainActivity instance, RemoteConfigManager config) {
        instance.remoteConfigManager = config;
    }

    public static void injectNotifier(MainActivity instance, ReviewRepository notifier) {
        instance.reviewRepository = notifier;
    }

    /**
     * Writes sharedPreferenceManager, which is separate from preferenceManager set by injectLogger
     * with a PreferenceStore.
     */
    public static void injectImageLoader(MainActivity instance, AppPreferences preferences) {
        instance.sharedPreferenceManager = preferences;
    }

    /**
     * Sets userStore; a repeated call overwrites the earlier value.
     */
    public static void injectBus(MainActivity instance, UserStore bus) {
        instance.userStore = bus;
    }

}
