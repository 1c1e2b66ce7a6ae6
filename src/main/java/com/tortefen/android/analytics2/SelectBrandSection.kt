/*
 * Tracking event for choosing a brand section. Its one optional section string defaults to null
 * and goes out under the "Section" key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class SelectBrandSection(
    val section: String? = null
) : TrackingEvent {
    override val eventName = "Select Brand Section"

    override val parameters: Map<String, Any?>?
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Section" to section
            )
        )
}
