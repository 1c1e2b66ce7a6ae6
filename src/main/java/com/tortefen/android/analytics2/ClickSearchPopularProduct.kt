/*
 * Tracking event for a popular-product click, carrying an optional goods ID that defaults to null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * 인기상품 클릭
 *
 * @property goodsID 상품의 아이디
 */
data class ClickSearchPopularProduct(
    val goodsID: String? = null
) : TrackingEvent {

    override val eventName = "Click Search Popular Product"
    /**
     * Recomputed on each read, mapping goodsID to the "Goods ID" key via filterNonNullValues.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Goods ID" to goodsID
        ).filterNonNullValues() as Map<String, Any>
}
