/*
 * Records entering the hot feed. As a plain class with private fields, instances compare by
 * identity and expose their values only through parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 핫 피드 진입
 */
class VisitHotFeed(
    private val previousScreen: String?,
    private val period: String?
) : TrackingEvent {
    override val eventName: String = "Visit Hot Feed"
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Previous Screen" to previousScreen,
                "Period" to period
            )
        )
}
