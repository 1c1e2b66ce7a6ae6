/*
 * Tracking event for flicking the store home's best-ordered goods list. The nullable tab name has
 * no default, so callers must pass it, even when it is null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class FlickStoreHomeBestOrderedGoods(
    val tabName: String?
) : TrackingEvent {
    override val eventName = "Flick Store Home Best Ordered Goods"

    override val parameters: Map<String, Any?>?
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Tab Name" to tabName
            )
        )
}
