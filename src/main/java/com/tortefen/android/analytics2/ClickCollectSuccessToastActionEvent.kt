/*
 * Tracking event for tapping the action on a collect-success toast, carrying the message, the
 * action label and the current screen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickCollectSuccessToastActionEvent(
    val message: String,
    val actionLabel: String,
    val currentScreen: String?
) : TrackingEvent {
    override val eventName: String = "Click Collect Success Toast Action"

    /**
     * Because currentScreen is nullable, the map goes through MapUtils.filterNonNullValues to
     * reach the Map<String, Any> type.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Message" to message,
                "Action Label" to actionLabel,
                "Current Screen" to currentScreen
            )
        )
}
