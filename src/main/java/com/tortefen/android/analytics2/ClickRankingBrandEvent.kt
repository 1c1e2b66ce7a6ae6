/*
 * Tracking event for a ranking brand click; the nullable brand ID passes through
 * MapUtils.filterNonNullValues before sending.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickRankingBrandEvent(
    val brandId: String?
) : TrackingEvent {
    override val eventName: String = "Click Ranking Brand"

    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(mapOf("Brand ID" to brandId))
}
