/*
 * A single static setter that writes the given RemoteConfigManager into a BrowseFragment's
 * preferences field.
 */
package com.tortefen.android.feature.browse;

import com.tortefen.android.config.RemoteConfigManager;

import dagger.MembersInjector;

public final class BrowseFragmentMembersInjector {
  public static void injectAnalytics(BrowseFragment instance, RemoteConfigManager preferences) {
    instance.preferences = preferences;
  }
}
