/*
 * Describes the partnership tag context click event, keyed by style ID and current screen, and
 * both values must be passed in because they have no defaults.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickPartnershipTagContext(
    val styleId: String?,
    val currentScreen: String?
) : TrackingEvent {
    override val eventName: String = "Click Partnership Tag Context"
    /**
     * The map is rebuilt on every read, and null fields pass through filterNonNullValues.
     */
    override val parameters: Map<String, Any> get()  {
        return filterNonNullValues(mapOf(
            "Style ID" to styleId,
            "Current Screen" to currentScreen
        ))
    }
}
