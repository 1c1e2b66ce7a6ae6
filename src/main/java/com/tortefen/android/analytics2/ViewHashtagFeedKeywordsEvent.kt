/*
 * Tracking event for viewing hashtag feed keywords; the optional type is sent under "Type" after
 * MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewHashtagFeedKeywordsEvent(
    val type: String? = null
) : TrackingEvent {
    override val eventName: String = "View Hashtag Feed Keywords"
    override val parameters: Map<String, Any> get() = MapUtils.filterNonNullValues(mapOf("Type" to type))
}
