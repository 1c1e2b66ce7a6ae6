package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * A tap on another user's profile follow button that is about to follow; null fields are dropped.
 */
data class ClickProfile(
    private val userId: Int? = null,
    private val screenType: String? = null,
    private val nickname: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Profile"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf(
            "User ID" to userId,
            "Current Screen" to screenType,
            "Nickname" to nickname
        ))
}
