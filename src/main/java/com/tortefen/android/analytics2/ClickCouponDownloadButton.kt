/*
 * Models a coupon download button click as a tracking event whose parameters pair the referrer and
 * coupon ID with their display keys, both defaulting to null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 쿠폰 다운로드 버튼을 클릭함.
 */
data class ClickCouponDownloadButton(
    val referrer: String? = null,
    val couponID: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Coupon Download Button"
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Referrer" to referrer,
                "Coupon ID" to couponID
            )
        )
}
