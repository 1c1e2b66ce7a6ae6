/*
 * Records a hashtag keyword shown inside a component.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * componentId defaults to "hashtag_keywords_component", so "Component ID" carries that value
 * unless a caller passes another value or null explicitly.
 */
data class ViewHashtagKeywordInComponent(
    val componentId: String? = "hashtag_keywords_component",
    val currentScreen: String? = null,
    val keyword: String? = null
) : TrackingEvent {
    override val eventName: String = "View Hashtag Keyword In Component"
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Component ID" to componentId,
                "Current Screen" to currentScreen,
                "Keyword" to keyword
            )
        )
}
