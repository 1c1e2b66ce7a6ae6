/*
 * Tracking event for a ranking goods click.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * goodsId is nullable but has no default, so every caller must pass it explicitly, even when it is
 * null.
 */
data class ClickRankingGoods(
    private val goodsId: String?
) : TrackingEvent {
    
    override val eventName = "Click Ranking Goods"
    
    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Goods ID" to goodsId
            )
        )
}
