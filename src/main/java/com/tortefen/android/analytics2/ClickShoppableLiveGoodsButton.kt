/*
 * Tracking event for a shoppable live goods button click, carrying an optional livetv ID. That ID
 * is the only parameter and the only input to equality and hashing.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickShoppableLiveGoodsButton(private val livetvId: String? = null) : TrackingEvent {

    override val eventName: String get() = "Click Shoppable Live Goods Button"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf<String, Any?>(
                "Livetv ID" to livetvId
        ))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickShoppableLiveGoodsButton) return false

        if (livetvId != other.livetvId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null ID hashes to 0, the same as every other instance built with the default argument.
        return livetvId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ClickShoppableLiveGoodsButton(livetvID=$livetvId)"
    }

}
