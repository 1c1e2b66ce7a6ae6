/*
 * Tracking event for a catalog share click, with a required catalog ID and an optional user ID and
 * title.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickShareCatalog(
    private val userId: Int? = null,
    private val catalogId: String,
    private val catalogTitle: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Click Share Catalog"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "User ID" to userId,
                "Catalog ID" to catalogId,
                "Catalog Title" to catalogTitle
            )
        )
}
