/*
 * Describes a coupon tap in a shoppable replay, carrying the live TV ID if given.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickShoppableReplayCoupon(
    private val livetvID: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Shoppable Replay Coupon"

    /**
     * livetvID defaults to null. The map is rebuilt on each read and passed through
     * MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf("Livetv ID" to livetvID)
            )
        }
}
