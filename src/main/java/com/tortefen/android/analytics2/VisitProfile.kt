/*
 * Profile-entry event reporting the Int user ID, previous screen and previous style ID, each only
 * when non-null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/** 프로필 진입 시 */
data class VisitProfile(
    private val userId: Int? = null,
    private val previousScreen: String? = null,
    private val previousStyleID: String? = null
) : TrackingEvent {
    override val eventName: String = "Visit Profile"
    /**
     * Example: userId 7 with the other fields null gives {User ID=7}.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "User ID" to userId,
            "Previous Screen" to previousScreen,
            "Previous Style ID" to previousStyleID
        ).filterNonNullValues()
}
