/*
 * Event for the goods-recommendation more button, carrying one optional Type parameter.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/** 상품 관련 추천 영역 더보기 버튼 */
data class ClickGoodsRecommendContentsMore(
    private val type: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Goods Recommend Contents More"
    /**
     * With type null the map comes out empty rather than holding a null entry.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Type" to type
        ).filterNonNullValues()
}
