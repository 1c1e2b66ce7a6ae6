/*
 * Tracking event for viewing the hashtag keywords component.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewHashtagKeywordsComponent(
    private val componentId: String? = "hashtag_keywords_component",
    private val currentScreen: String? = null
) : TrackingEvent {

    override val eventName = "View Hashtag Keywords Component"

    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Component ID" to componentId,
                "Current Screen" to currentScreen
            )
        )
}
