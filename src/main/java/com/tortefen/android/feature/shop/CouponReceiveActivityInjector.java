/*
 * Static setters that give a CouponReceiveActivity its coupon download use case and its event
 * tracker.
 */
package com.tortefen.android.feature.shop;

import app.event.EventTracker;


import com.tortefen.android.repository.remote.DownloadCouponUseCase;

public final class CouponReceiveActivityInjector {
  public static void injectCouponData(CouponReceiveActivity instance,
      DownloadCouponUseCase downloadCouponUseCase) {
    instance.downloadCoupon = downloadCouponUseCase;
  }

  /**
   * Assigns an EventTracker to the activity's eventTracker field.
   */
  public static void injectImageLoader(CouponReceiveActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
