/*
 * Writes GoodsDetailActivity fields directly. injectNavigator sets the tracker field from a
 * RemoteConfigManager, and injectAnalyticsService sets the prefs field from a PreferenceStore.
 */
package com.tortefen.android.feature.shop.goods.detail;

import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.common.preference.PreferenceStore;

public final class GoodsDetailActivityInjector {
  public static void injectNavigator(GoodsDetailActivity instance, RemoteConfigManager navigator) {
    instance.tracker = navigator;
  }

  public static void injectAnalyticsService(GoodsDetailActivity instance,
      PreferenceStore analyticsService) {
    instance.prefs = analyticsService;
  }
}
