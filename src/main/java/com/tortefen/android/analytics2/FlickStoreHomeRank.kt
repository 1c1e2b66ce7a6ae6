/*
 * Tracking event carrying an optional display name, passed through MapUtils.filterNonNullValues on
 * each read; it defines no equals of its own.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class FlickStoreHomeRank(
    private val displayName: String? = null
) : TrackingEvent {
    override val eventName: String = "Flick Store Home Rank"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf("Display Name" to displayName))
}
