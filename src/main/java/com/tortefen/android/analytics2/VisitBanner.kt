/*
 * Tracking event for a banner visit, carrying an optional bannerID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitBanner(
    private val bannerID: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Visit Banner"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf("Banner ID" to bannerID))
}
