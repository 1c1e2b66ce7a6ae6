/*
 * Describes a tap on the comment button of a shoppable replay, carrying the live TV ID if given.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickShoppableReplayCommentButton(
    private val livetvID: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Shoppable Replay Comment Button"

    /**
     * livetvID defaults to null. The map is rebuilt on each read and filtered through MapUtils to
     * fit Map<String, Any>.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf("Livetv ID" to livetvID)
            )
        }
}
