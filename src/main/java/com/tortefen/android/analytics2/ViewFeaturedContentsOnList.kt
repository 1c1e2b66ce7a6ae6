/*
 * View counterpart of the featured-content click event, with the same three optional fields and
 * parameter keys but its own event name.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/** 목록에서 추천 콘텐츠 뷰 */
data class ViewFeaturedContentsOnList(
    private val contentType: String? = null,
    private val contentID: String? = null,
    private val position: Int? = null
) : TrackingEvent {
    override val eventName: String = "View Featured Contents On List"
    /**
     * Example: with all fields null the map is empty.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Content Type" to contentType,
            "Content ID" to contentID,
            "Position" to position
        ).filterNonNullValues()
}
