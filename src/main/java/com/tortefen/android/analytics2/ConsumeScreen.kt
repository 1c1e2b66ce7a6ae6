/*
 * Reports how a screen was consumed: position, user, screen name, time spent and scroll offset.
 * All are optional Int or String values that default to null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ConsumeScreen(
    val lastPosition: Int? = null,
    val userId: Int? = null,
    val screenName: String? = null,
    val spentTime: Int? = null,
    val lastScrollY: Int? = null
) : TrackingEvent {
    override val eventName = "Consume Screen"

    /**
     * Rebuilt from the current values on each read, and mapOf keeps this key order.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Last Position" to lastPosition,
                "User ID" to userId,
                "Screen Name" to screenName,
                "Spent Time" to spentTime,
                "Last Scroll Y" to lastScrollY
            )
        )
}
