/*
 * Tracking event for a brand index click. It sends an optional index string under the "Index" key,
 * and the map is rebuilt on each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

internal data class ClickBrandIndex(
    private val index: String? = null
) : TrackingEvent {

    override val eventName: String = "Click Brand Index"

    override val parameters: Map<String, Any?>?
        get() = filterNonNullValues(mapOf("Index" to index))
}
