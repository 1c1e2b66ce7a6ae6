/*
 * Tracking event for viewing style guide content, sending content type, content ID and keyword
 * IDs. All three are nullable but have no defaults, so each must be passed.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewStyleGuideContent(
    val contentType: String?,
    val contentID: String?,
    val keywordIDS: String?
) : TrackingEvent {
    override val eventName = "View Style Guide Content"

    override val parameters: Map<String, Any?>?
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Content Type" to contentType,
                "Content ID" to contentID,
                "keyword IDS" to keywordIDS
            )
        )
}
