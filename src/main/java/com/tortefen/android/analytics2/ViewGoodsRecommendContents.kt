/*
 * Tracking event for viewing recommended goods content, carrying an optional type string and
 * position. Equality and hash code go by value over both fields, and on each read the parameters
 * getter passes its two-entry map to MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ViewGoodsRecommendContents(
    private val type: String? = null,
    private val position: Int? = null
) : TrackingEvent {
    override val eventName: String = "View Goods Recommend Contents"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf("Type" to type, "Position" to position))

    override fun equals(other: Any?): Boolean {
        return this === other || other is ViewGoodsRecommendContents &&
            this.type == other.type &&
            this.position == other.position
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        // With type null and position 3, the hash is 31 * 0 + 3 = 3.
        result = 31 * result + (position?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ViewGoodsRecommendContents(type=$type, position=$position)"
    }
}
