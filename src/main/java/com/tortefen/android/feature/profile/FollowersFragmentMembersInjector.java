/*
 * Static setters that write an ApiServiceManager and a MeRepository into fields of a
 * FollowersFragment; each call replaces whatever the field held, null included.
 */
package com.tortefen.android.feature.profile;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.MeRepository;

public final class FollowersFragmentMembersInjector {
    public static void injectService(FollowersFragment followersFragment, ApiServiceManager apiServiceManager) {
        followersFragment.apiServiceManager = apiServiceManager;
    }

    public static void injectPreferences(FollowersFragment followersFragment, MeRepository meRepository) {
        followersFragment.meRepository = meRepository;
    }
}
