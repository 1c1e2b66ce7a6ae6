/*
 * Describes the share button click for a shoppable live broadcast, sending its optional livetvID
 * under the "Livetv ID" key, and the map is rebuilt on each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickShoppableLiveShareButton(
    val livetvID: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Shoppable Live Share Button"
    override val parameters: Map<String, Any> get()  {
        return filterNonNullValues(mapOf(
            "Livetv ID" to livetvID
        ))
    }
}
