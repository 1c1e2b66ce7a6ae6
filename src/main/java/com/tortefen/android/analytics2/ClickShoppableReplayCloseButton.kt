/*
 * Tracking event for closing a shoppable replay, carrying an optional livetv ID that alone decides
 * equality and hash code. On each read the parameters getter passes its one-entry map to
 * MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickShoppableReplayCloseButton(
    private val livetvId: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Shoppable Replay Close Button"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf("Livetv ID" to livetvId))

    override fun equals(other: Any?): Boolean {
        return this === other || other is ClickShoppableReplayCloseButton &&
            this.livetvId == other.livetvId
    }

    override fun hashCode(): Int {
        return livetvId?.hashCode() ?: 0
    }

    override fun toString(): String {
        // The label is spelled livetvID here, with different case from the field name livetvId.
        return "ClickShoppableReplayCloseButton(livetvID=$livetvId)"
    }
}
