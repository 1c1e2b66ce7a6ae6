/*
 * Tracking event for a body spec filter click, carrying one required goods ID under the key "Goods
 * ID".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickBodySpecFilter(private val goodsId: String) : TrackingEvent {

    override val eventName = "Click Body Spec Filter"

    /**
     * Rebuilt on every read and passed through MapUtils.filterNonNullValues.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Goods ID" to goodsId
            )
        )
}
