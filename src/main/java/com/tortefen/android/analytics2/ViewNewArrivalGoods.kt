/*
 * Tracking event for viewing a new-arrival item. goodsId is non-null, so its "Goods ID" entry is
 * always present before filtering.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewNewArrivalGoods(
    val goodsId: String
) : TrackingEvent {
    override val eventName = "View New Arrival Goods"

    override val parameters: Map<String, Any?>?
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Goods ID" to goodsId
            )
        )
}
