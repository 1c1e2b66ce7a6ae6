/*
 * Describes a tap on a recommended keyword in the secondhand feed, and carries that keyword when
 * it is known.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickSecondhandFeedRecommKeyword(
    private val keyword: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Secondhand Feed Recomm Keyword"

    /**
     * keyword defaults to null. The one-entry map is rebuilt on every read and passed through
     * MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf("Keyword" to keyword)
            )
        }
}
