/*
 * Holds an event carrying one required period string.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewHotFeedPeriod(
    val periodType: String
) : TrackingEvent {
    override val eventName = "View Hot Feed Period"
    /**
     * The periodType field goes under the key Period, not Period Type, and the map is rebuilt on
     * each read.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Period" to periodType
            )
        )
}
