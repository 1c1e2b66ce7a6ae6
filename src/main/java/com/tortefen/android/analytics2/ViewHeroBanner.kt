/*
 * Tracking event for a hero banner view, tied to a required content ID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewHeroBanner(
    private val contentId: String
) : TrackingEvent {
    override val eventName: String
        get() = "View Hero Banner"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf("Content ID" to contentId))
}
