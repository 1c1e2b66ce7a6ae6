/*
 * Static setters that assign three coupon use cases to fields of a CouponListActivity, one per
 * method, without checks.
 */
package com.tortefen.android.feature.shop;


import com.tortefen.android.repository.remote.DownloadCouponUseCase;
import com.tortefen.android.repository.remote.GetCouponListUseCase;
import com.tortefen.android.repository.remote.GetCouponUseCase;

public final class CouponListActivityInjector {
  /**
   * Puts the GetCouponUseCase into getCouponUseCase.
   */
  public static void injectCouponStore(CouponListActivity instance,
      GetCouponUseCase couponUseCase) {
    instance.getCouponUseCase = couponUseCase;
  }

  /**
   * Puts the DownloadCouponUseCase into downloadCouponUseCase.
   */
  public static void injectCouponData(CouponListActivity instance,
      DownloadCouponUseCase downloadCouponUseCase) {
    instance.downloadCouponUseCase = downloadCouponUseCase;
  }

  /**
   * Puts the GetCouponListUseCase into the getGoodsCouponListUseCase field.
   */
  public static void injectCouponUtils(CouponListActivity instance,
      GetCouponListUseCase goodsCouponListUseCase) {
    instance.getGoodsCouponListUseCase = goodsCouponListUseCase;
  }
}
