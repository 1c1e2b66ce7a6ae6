/*
 * Records a visit to the shoppable live cart. The optional livetvID becomes the single "Livetv ID"
 * parameter entry.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitShoppableLiveCart(
    val livetvID: String? = null
) : TrackingEvent {
    override val eventName: String = "Visit Shoppable Live Cart"
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID
            )
        )
}
