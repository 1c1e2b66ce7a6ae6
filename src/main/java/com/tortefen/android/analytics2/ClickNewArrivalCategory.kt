/*
 * Tracking event for a new arrival category click, keyed by a non-null integer category ID that is
 * used for parameters, equality and hashing.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickNewArrivalCategory(private val categoryId: Int) : TrackingEvent {

    override val eventName: String get() = "Click New Arrival Category"

    /**
     * "Category ID" is boxed into the map and is never null.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf<String, Any?>(
                "Category ID" to categoryId
        ))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickNewArrivalCategory) return false

        if (categoryId != other.categoryId) return false

        return true
    }

    override fun hashCode(): Int {
        // The ID itself is the hash, so category 12 hashes to 12.
        return categoryId
    }

    override fun toString(): String {
        return "ClickNewArrivalCategory(categoryId=$categoryId)"
    }

}
