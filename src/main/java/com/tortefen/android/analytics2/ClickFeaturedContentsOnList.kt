/*
 * Featured-content click event whose parameters carry only the non-null fields; the Int position
 * is stored in the map as an Any.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/** 목록에서 추천 콘텐츠 클릭 */
data class ClickFeaturedContentsOnList(
    private val contentType: String? = null,
    private val contentID: String? = null,
    private val position: Int? = null
) : TrackingEvent {
    override val eventName: String = "Click Featured Contents On List"
    /**
     * Example: contentType "A" and position 2 with contentID null give {Content Type=A,
     * Position=2}.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Content Type" to contentType,
            "Content ID" to contentID,
            "Position" to position
        ).filterNonNullValues()
}
