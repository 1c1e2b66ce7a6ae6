/*
 * Maps Coupon.StatusType constants to switch case numbers by ordinal: Receivable to 1 and Usable
 * to 2. Every other status reads 0, which matches no case.
 */
package com.tortefen.android.feature.shop.components.widget;

import com.tortefen.network.model.shop.coupon.Coupon;

// Lookup table mapping Coupon.StatusType ordinals to switch case indices.
public final class CouponStatusSwitchMap {
  /**
   * Sized to every status so that any constant's ordinal is a valid index.
   */
  public static final int[] $SwitchMap$com$tortefen$network$model$shop$coupon$Coupon$StatusType = new int[Coupon.StatusType.values().length];

  static {
    $SwitchMap$com$tortefen$network$model$shop$coupon$Coupon$StatusType[Coupon.StatusType.Receivable.ordinal()] = 1;
    $SwitchMap$com$tortefen$network$model$shop$coupon$Coupon$StatusType[Coupon.StatusType.Usable.ordinal()] = 2;
  }
}
