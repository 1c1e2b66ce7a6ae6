/*
 * Tracking event for a completed first order. It reports the price as an optional Int under the
 * "Price" key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * price defaults to null for callers that have no price to report.
 */
internal data class FirstOrderComplete(
    private val price: Int? = null
) : TrackingEvent {

    override val eventName: String = "First Order Complete"

    override val parameters: Map<String, Any?>?
        get() = filterNonNullValues(
            mapOf("Price" to price)
        )
}
