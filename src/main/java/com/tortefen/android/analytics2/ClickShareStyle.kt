/*
 * Describes a share action with four optional strings: referrer, current screen, style ID and
 * type.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickShareStyle(
    val referrer: String? = null,
    val currentScreen: String? = null,

    val styleID: String? = null,
    val type: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Share Style"
    /**
     * Recomputed on each read, with keys in a different order from the constructor, so Current
     * Screen comes first.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Current Screen" to currentScreen,
                "Referrer" to referrer,
                "Style ID" to styleID,
                "Type" to type
            )
        )
}
