/*
 * Records that the review goods button was shown. Referrer, goods ID, style ID and current screen
 * are all optional and default to null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 리뷰 상품 버튼이 노출됨
 */
data class ViewReviewGoodsButton(
    val referrer: String? = null,
    val goodsID: String? = null,
    val styleID: String? = null,
    val currentScreen: String? = null
) : TrackingEvent {
    override val eventName: String = "View Review Goods Button"
    /**
     * Rebuilt from the fields on every read, in constructor order.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Referrer" to referrer,
                "Goods ID" to goodsID,
                "Style ID" to styleID,
                "Current Screen" to currentScreen
            )
        )
}
