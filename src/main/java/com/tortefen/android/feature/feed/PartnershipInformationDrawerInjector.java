/*
 * Sets the given RemoteConfigManager into the drawer's remoteConfigManager field directly, so that
 * field must be visible from this package.
 */
package com.tortefen.android.feature.feed;

import com.tortefen.android.config.RemoteConfigManager;

public final class PartnershipInformationDrawerInjector
    {
  public static void injectDrawerField(PartnershipInformationDrawer partnershipInformationDrawer,
      RemoteConfigManager remoteConfigManager) {
    partnershipInformationDrawer.remoteConfigManager = remoteConfigManager;
  }
}
