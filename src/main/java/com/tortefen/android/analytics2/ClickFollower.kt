/*
 * Tracking event for a follower click, holding one nullable screen name as a private field.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * 팔로워 클릭
 *
 * @property currentScreen 현재 화면
 */
class ClickFollower(private val currentScreen: String?) : TrackingEvent {

    override val eventName = "Click Follower"
    /**
     * Computed on each read from currentScreen via filterNonNullValues.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Current Screen" to currentScreen
        ).filterNonNullValues() as Map<String, Any>
}
