/*
 * Tracking event sent when a secondhand listing is created, carrying the optional style ID under
 * "Style ID".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class CreateSecondhandSuccess(
    private val styleID: String? = null
) : TrackingEvent {

    override val eventName = "Create Secondhand Success"

    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Style ID" to styleID
            )
        )
}
