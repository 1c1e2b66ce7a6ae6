/*
 * Sets dependencies on a CollectionSelectDrawer that already exists by writing its fields
 * directly, so those fields must be visible from this package and hold their values only after
 * these static methods run.
 */
package com.tortefen.android.feature.collection.select;

import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.config.RemoteConfigManager;

public final class CollectionSelectDrawer_MembersInjector {
    public static void injectRemoteConfigManager(CollectionSelectDrawer CollectionSelectDrawer, RemoteConfigManager remoteConfigManager) {
        CollectionSelectDrawer.firebaseRemoteConfigManager = remoteConfigManager;
    }

    public static void injectAppPreferences(CollectionSelectDrawer CollectionSelectDrawer, AppPreferences appPreferences) {
        CollectionSelectDrawer.sharedPreferenceManager = appPreferences;
    }
}
