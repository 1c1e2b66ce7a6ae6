/*
 * Tracking event for the cart button in a shoppable live view. It carries the optional livetvID
 * under the "Livetv ID" key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

internal data class ClickShoppableLiveCartButton(
    private val livetvID: String? = null
) : TrackingEvent {

    override val eventName: String = "Click Shoppable Live Cart Button"

    /**
     * Recomputed on every read.
     */
    override val parameters: Map<String, Any?>?
        get() = filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID
            )
        )
}
