/*
 * Featured-user view event carrying the Int user ID and nickname when non-null; as a data class,
 * events with equal fields compare equal.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

// 추천 유저 보기
data class SeeFeaturedUsers(
    private val userID: Int? = null,
    private val userNickname: String? = null
) : TrackingEvent {
    override val eventName: String = "See Featured Users"
    override val parameters: Map<String, Any>
        get() = mapOf(
            "User ID" to userID,
            "User Nickname" to userNickname
        ).filterNonNullValues()
}
