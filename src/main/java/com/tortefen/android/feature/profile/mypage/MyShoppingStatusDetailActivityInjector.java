/*
 * Assigns three dependencies to fields of a MyShoppingStatusDetailActivity; each method writes one
 * separate field, so the order of calls does not matter.
 */
package com.tortefen.android.feature.profile.mypage;

import app.config.FeatureChecker;
import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.repository.MeRepository;

public final class MyShoppingStatusDetailActivityInjector {
  public static void injectImageCache(MyShoppingStatusDetailActivity instance,
      CartCountManager imageCache) {
    instance.cartCountManager = imageCache;
  }

  public static void injectAnalyticsTracker(MyShoppingStatusDetailActivity instance,
      FeatureChecker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * The MeRepository argument is written to the viewModelFactory field, so that field's declared
   * type must accept a MeRepository.
   */
  public static void injectSession(MyShoppingStatusDetailActivity instance, MeRepository session) {
    instance.viewModelFactory = session;
  }
}
