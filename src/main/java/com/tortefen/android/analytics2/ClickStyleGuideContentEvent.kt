/*
 * Records a tap on recommended style guide content. All three values must be passed explicitly
 * because none has a default, though each may be null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 *
 * 가이드 추천 콘텐츠 클릭
 */
data class ClickStyleGuideContentEvent(
    private val contentType: String?,
    private val contentId: String?,
    private val keywordIds: String?
) : TrackingEvent {

    override val eventName: String = "Click Style Guide Content"

    /**
     * keywordIds is passed as a single String, not a list. Its key, keyword IDS, is spelled
     * exactly as in ViewStyleGuideKeywordEvent.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Content Type" to contentType,
                "Content ID" to contentId,
                "keyword IDS" to keywordIds
            )
        )
}
