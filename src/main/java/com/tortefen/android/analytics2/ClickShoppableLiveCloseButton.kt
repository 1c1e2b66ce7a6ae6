/*
 * Tracking event for closing a shoppable live view; it has the same shape as
 * ClickShoppableLiveCartButton but its own event name.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * Equality and hashCode use livetvID alone, since eventName is not a constructor property.
 */
internal data class ClickShoppableLiveCloseButton(
    private val livetvID: String? = null
) : TrackingEvent {

    override val eventName: String = "Click Shoppable Live Close Button"

    override val parameters: Map<String, Any?>?
        get() = filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID
            )
        )
}
