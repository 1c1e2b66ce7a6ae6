/*
 * Static setters that hand a GoodsDefaultTwoColumnActivity its API service manager and its remote
 * config manager.
 */
package com.tortefen.android.feature.shop;


import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.api.ApiServiceManager;

public final class GoodsDefaultTwoColumnActivityInjector {
  public static void injectGoodsFilter(GoodsDefaultTwoColumnActivity instance,
      ApiServiceManager apiServiceManager) {
    instance.apiServiceManager = apiServiceManager;
  }

  /**
   * Writes the RemoteConfigManager into the firebaseRemoteConfigManager field.
   */
  public static void injectTracker(GoodsDefaultTwoColumnActivity instance,
      RemoteConfigManager remoteConfigManager) {
    instance.firebaseRemoteConfigManager = remoteConfigManager;
  }
}
