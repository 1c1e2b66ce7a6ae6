/*
 * Review-style click event whose single optional style ID is its only possible parameter.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/** 리뷰 코디 클릭 */
data class ClickReviewStyle(
    private val styleID: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Review Style"
    /**
     * A null styleID yields an empty map.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Style ID" to styleID
        ).filterNonNullValues()
}
