package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 * 마이페이지 > 쇼핑 활동 탭에서 쿠폰 영역을 클릭
 */
class ClickMypageShoppingActivityCoupon : TrackingEvent {
    override val eventName: String = "Click Mypage Shopping Activity Coupon"
    /**
     * There are no fields, so the event carries only its name.
     */
    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
