/*
 * Tracking event for the shoppable live message button. The optional livetvID defaults to null and
 * is sent under the "Livetv ID" key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickShoppableLiveMessageButton(
    val livetvID: String? = null
) : TrackingEvent {
    override val eventName = "Click Shoppable Live Message Button"

    override val parameters: Map<String, Any?>?
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to this.livetvID
            )
        )
}
