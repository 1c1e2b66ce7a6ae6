/*
 * Tracking event for viewing a brand goods list, sending its goods ID under the "Goods ID" key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewBrandGoodsListEvent(
    val goodsId: String
) : TrackingEvent {
    override val eventName: String = "View Brand Goods List"

    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(mapOf("Goods ID" to goodsId))
}
