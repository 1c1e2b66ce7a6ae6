/*
 * Tracking event with no parameters for the coupon tab click; its getter always returns an empty
 * map, whatever the state.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickMypageShoppingTabCouponEvent : TrackingEvent {
  override val eventName: String
    get() = "Click Mypage Shopping Tab Coupon"

  override val parameters: Map<String, Any>
    get() =
      emptyMap()
}
