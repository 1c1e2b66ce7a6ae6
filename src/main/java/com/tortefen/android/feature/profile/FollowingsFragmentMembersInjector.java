/*
 * Static setters that assign an ApiServiceManager and a MeRepository into fields of a
 * FollowingsFragment; each call overwrites the field without any check, so a null argument is
 * stored as given.
 */
package com.tortefen.android.feature.profile;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.MeRepository;

public final class FollowingsFragmentMembersInjector {
    public static void injectService(FollowingsFragment followingsFragment, ApiServiceManager apiServiceManager) {
        followingsFragment.apiServiceManager = apiServiceManager;
    }

    public static void injectPreferences(FollowingsFragment followingsFragment, MeRepository meRepository) {
        followingsFragment.meRepository = meRepository;
    }
}
