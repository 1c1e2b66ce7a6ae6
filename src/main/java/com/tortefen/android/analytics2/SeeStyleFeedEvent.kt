/*
 * Tracking event for seeing the style feed, with the optional feed view type sent under "Feed View
 * Type" through MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class SeeStyleFeedEvent(
        private val feedViewType: String? = null
) : TrackingEvent {
    override val eventName: String = "See Style Feed"

    override val parameters: Map<String, Any?>
            get() = MapUtils.filterNonNullValues(mapOf(
                    "Feed View Type" to feedViewType
            ))
}
