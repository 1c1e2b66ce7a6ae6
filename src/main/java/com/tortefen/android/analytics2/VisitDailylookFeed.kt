package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 데일리룩 피드 화면에 진입할 때
 *
 * @param previousScreen 이전 화면
 */
class VisitDailylookFeed(
        private val previousScreen: String?
) : TrackingEvent {
    /**
     * Not a data class, so equality is by identity and toString is the default one.
     */
    override val eventName = "Visit Dailylook Feed"

    override val parameters
        get() = MapUtils.filterNonNullValues(mapOf("Previous Screen" to previousScreen))
}
