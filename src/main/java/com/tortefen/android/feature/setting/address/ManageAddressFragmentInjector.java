/*
 * Assigns the given RemoteConfigManager to the fragment's remoteConfigManager field, its only
 * dependency set here.
 */
package com.tortefen.android.feature.setting.address;

import com.tortefen.android.config.RemoteConfigManager;

public final class ManageAddressFragmentInjector {
  public static void injectAnalyticsTracker(ManageAddressFragment instance, RemoteConfigManager analyticsTracker) {
    instance.remoteConfigManager = analyticsTracker;
  }
}
