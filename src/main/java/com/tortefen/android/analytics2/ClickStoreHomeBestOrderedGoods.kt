/*
 * Tracks a tap on a store home best-ordered goods item, identified by its goods ID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * goodsId is non-null, so the "Goods ID" entry always has a value.
 */
internal data class ClickStoreHomeBestOrderedGoods(
    private val goodsId: String
) : TrackingEvent {

    override val eventName: String = "Click Store Home Best Ordered Goods"

    override val parameters: Map<String, Any?>?
        get() = filterNonNullValues(
            mapOf("Goods ID" to goodsId)
        )
}
