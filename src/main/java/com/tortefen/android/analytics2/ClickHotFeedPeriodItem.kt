/*
 * Tracking event for choosing a hot feed period; periodType is required and is sent under the key
 * "Period".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickHotFeedPeriodItem(private val periodType: String) : TrackingEvent {

    override val eventName = "Click Hot Feed Period Item"

    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf("Period" to periodType)
        )

}
