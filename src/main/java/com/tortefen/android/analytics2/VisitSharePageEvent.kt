/*
 * Tracking event for visiting the share page, carrying the item ID and the current screen, both
 * non-null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitSharePageEvent(
    val itemId: String,
    val currentScreen: String
) : TrackingEvent {
    override val eventName: String = "Visit Share Page"

    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(mapOf("Item ID" to itemId, "Current Screen" to currentScreen))
}
