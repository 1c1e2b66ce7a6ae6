/*
 * Describes an ad impression in flicking as a tracking event whose only parameter, "Position",
 * comes from the optional constructor value via MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class AdImpressionInFlickingEvent(
    private val position: Int? = null
) : TrackingEvent {
    override val eventName: String = "Ad Impression In Flicking"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Position" to position
            )
        )
}
