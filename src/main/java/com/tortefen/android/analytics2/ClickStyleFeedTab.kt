/*
 * Tracking event for a style-feed tab click, carrying the required target screen. Unlike most
 * classes here, parameters is declared non-nullable.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickStyleFeedTab(
        val targetScreen: String
) : TrackingEvent {

    override val eventName = "Click Style Feed Tab"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf(
                "Target Screen" to targetScreen
        ))
}
