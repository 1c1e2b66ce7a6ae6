/*
 * Marks leaving the ranking goods page with an optional glance count. The event name reads "Leave
 * Ranking Goods", unlike the class name.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 랭킹 상품 페이지에서 나감
 */
data class LeaveGoodsRanking(
    val goodsGlanceCount: Int?
) : TrackingEvent {
    override val eventName: String = "Leave Ranking Goods"
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Goods Glance Count" to goodsGlanceCount
            )
        )
}
