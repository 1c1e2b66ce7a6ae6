/*
 * Tracking event for the history back click; the current screen may be null, so it passes through
 * MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickHistoryBackEvent(private val currentScreen: String?) : TrackingEvent {

    override val eventName: String = "Click History Back"

    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(mapOf("Current Screen" to currentScreen))
}
