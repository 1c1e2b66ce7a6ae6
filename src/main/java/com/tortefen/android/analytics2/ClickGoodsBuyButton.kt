/*
 * Tracking event for a goods buy button click, carrying an optional goodsID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickGoodsBuyButton(
    private val goodsID: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Click Goods Buy Button"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf("Goods ID" to goodsID))
}
