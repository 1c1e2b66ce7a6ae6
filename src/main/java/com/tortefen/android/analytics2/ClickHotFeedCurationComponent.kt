/*
 * Tracking event for a tap on a hot feed curation component, reporting an optional position and
 * keyword.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickHotFeedCurationComponent(

    val position: Int? = null,

    val keyword: String? = null

) : TrackingEvent {

    override val eventName: String = "Click Hot Feed Curation Component"

    /**
     * Recomputed on every read; both fields default to null.
     */
    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Position" to position,
                "Keyword" to keyword
            )
        )
}
