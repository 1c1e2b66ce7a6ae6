/*
 * Records a view of a recommended keyword in the secondhand feed, with the keyword optional.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ViewSecondhandFeedRecommendedKeyword(
    val keyword: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "View Secondhand Feed Recommended Keyword"
    /**
     * A single-entry map that is rebuilt on every read.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Keyword" to keyword
        ).filterNonNullValues()
}
