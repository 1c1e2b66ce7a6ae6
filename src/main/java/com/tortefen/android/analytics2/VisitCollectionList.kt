/*
 * Records a visit to a collection list with a user ID and the previous screen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * Both fields are nullable but have no defaults, so every caller must pass both, even when a value
 * is null.
 */
data class VisitCollectionList(
    val userId: Int?,
    val previousScreen: String?
) : TrackingEvent {
    override val eventName: String
        get() = "Visit Collection List"
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "User ID" to userId,
            "Previous Screen" to previousScreen
        ).filterNonNullValues()
}
