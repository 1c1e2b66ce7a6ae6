/*
 * Assigns dependencies straight onto package-visible fields of a GoodsBundleDetailFragment, with
 * one static method per field, and each call overwrites any earlier value. injectNavigator stores
 * its EventTracker into eventTracker.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail;

import app.event.EventTracker;

import com.tortefen.android.cart.CartCountManager;
import app.config.FeatureChecker;

public final class GoodsBundleDetailFragment_MembersInjector {
  public static void injectNavigator(GoodsBundleDetailFragment instance, EventTracker navigator) {
    instance.eventTracker = navigator;
  }

  public static void injectFeatureFlags(GoodsBundleDetailFragment instance,
      FeatureChecker featureFlags) {
    instance.featureChecker = featureFlags;
  }

  public static void injectCartCountManager(GoodsBundleDetailFragment instance,
      CartCountManager cartCountManager) {
    instance.cartCountManager = cartCountManager;
  }
}
