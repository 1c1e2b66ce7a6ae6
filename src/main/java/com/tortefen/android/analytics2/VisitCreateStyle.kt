/*
 * Tracking event for visiting style creation, with an optional upload option string as its single
 * parameter and its equality and hash key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class VisitCreateStyle(private val uploadOption: String? = null) : TrackingEvent {

    override val eventName: String get() = "Visit Create Style"

    /**
     * The value appears under "Upload Option", and the map is rebuilt and passed through
     * MapUtils.filterNonNullValues on each read.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf<String, Any?>(
                "Upload Option" to uploadOption
        ))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitCreateStyle) return false

        if (uploadOption != other.uploadOption) return false

        return true
    }

    override fun hashCode(): Int {
        return uploadOption?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "VisitCreateStyle(option=$uploadOption)"
    }

}
