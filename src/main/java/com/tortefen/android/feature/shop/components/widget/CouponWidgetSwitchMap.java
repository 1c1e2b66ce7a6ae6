/*
 * Holds two ordinal-indexed case tables, one over Coupon.StatusType and one over ApiError.Type.
 * Each table is read by a switch on its own enum.
 */
package com.tortefen.android.feature.shop.components.widget;

import com.tortefen.android.data.api.ApiError;
import com.tortefen.network.model.shop.coupon.Coupon;

// Lookup tables mapping Coupon.StatusType and ApiError.Type ordinals to switch case indices.
public final class CouponWidgetSwitchMap {
  public static final int[] $SwitchMap$com$tortefen$network$model$shop$coupon$Coupon$StatusType = new int[Coupon.StatusType.values().length];
  /**
   * Assigned in the static block only after the status table is filled. Only NotFound maps to a
   * case (1), so every other error type reads 0.
   */
  public static final int[] $SwitchMap$com$tortefen$android$data$api$ApiError$Type;

  static {
    $SwitchMap$com$tortefen$network$model$shop$coupon$Coupon$StatusType[Coupon.StatusType.Receivable.ordinal()] = 1;
    $SwitchMap$com$tortefen$network$model$shop$coupon$Coupon$StatusType[Coupon.StatusType.Usable.ordinal()] = 2;
    $SwitchMap$com$tortefen$android$data$api$ApiError$Type = new int[ApiError.Type.values().length];
    $SwitchMap$com$tortefen$android$data$api$ApiError$Type[ApiError.Type.NotFound.ordinal()] = 1;
  }
}
