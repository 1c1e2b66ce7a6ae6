/*
 * Records personal taste tags being shown. The keyword ids come as one nullable String with no
 * default.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 *
 * 개인 취향 태그 노출
 */
data class ViewStyleGuideKeywordEvent(
    private val keywordIds: String?
) : TrackingEvent {

    override val eventName: String = "View Style Guide Keyword"

    /**
     * Shares the key keyword IDS with ClickStyleGuideContentEvent, including its capitalisation.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "keyword IDS" to keywordIds
            )
        )
}
