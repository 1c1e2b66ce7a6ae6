/*
 * Static helpers that assign each dependency directly to a WithdrawalFragment field, one field per
 * method, with no null checks. Going by the code, injectNavigator sets apiServiceManager,
 * injectToaster sets firebaseRemoteConfigManager, and injectLogger sets loginManager.
 * injectViewModelFactory stores the RecentlyViewedGoodsRepository in preferences. These fields
 * must be visible within this package for the writes to compile.
 */
package com.tortefen.android.feature.profile.withdrawal;

import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.session.SessionManager;
import com.tortefen.common.preference.RecentlyViewedGoodsRepository;

public final class WithdrawalFragment_MembersInjector {
    public static void injectNavigator(WithdrawalFragment withdrawalFragment, ApiServiceManager apiServiceManager) {
        withdrawalFragment.apiServiceManager = apiServiceManager;
    }

    public static void injectToaster(WithdrawalFragment withdrawalFragment, RemoteConfigManager remoteConfigManager) {
        withdrawalFragment.firebaseRemoteConfigManager = remoteConfigManager;
    }

    public static void injectLogger(WithdrawalFragment withdrawalFragment, SessionManager sessionManager) {
        withdrawalFragment.loginManager = sessionManager;
    }

    public static void injectViewModelFactory(WithdrawalFragment withdrawalFragment, RecentlyViewedGoodsRepository recentlyViewedGoodsRepository) {
        withdrawalFragment.preferences = recentlyViewedGoodsRepository;
    }
}
