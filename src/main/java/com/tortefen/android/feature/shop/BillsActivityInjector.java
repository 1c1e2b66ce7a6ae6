/*
 * Static setters that place three dependencies into fields of a BillsActivity, one assignment
 * each.
 */
package com.tortefen.android.feature.shop;


import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.repository.ShopRepository;
import com.tortefen.android.shared.utils.ReviewPrompter;

public final class BillsActivityInjector {
  public static void injectRepository(BillsActivity instance,
      ShopRepository shopGatewayRepository) {
    instance.shopGatewayRepository = shopGatewayRepository;
  }

  /**
   * Stores a RemoteConfigManager in the field named tracker.
   */
  public static void injectTracker(BillsActivity instance, RemoteConfigManager tracker) {
    instance.tracker = tracker;
  }

  /**
   * Stores a ReviewPrompter in the playStoreReviewManager field.
   */
  public static void injectUtils(BillsActivity instance, ReviewPrompter playStoreReviewManager) {
    instance.playStoreReviewManager = playStoreReviewManager;
  }
}
