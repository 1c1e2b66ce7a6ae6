/*
 * Tracking event for entering the style guide page. It reports the optional previous screen under
 * the "Previous Screen" key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 스타일 가이드 페이지에 들어왔을 때
 *
 * @param previousScreen 이전 화면
 */
data class VisitStyleGuide(
        private val previousScreen: String?
) : TrackingEvent {
    override val eventName: String = "Visit Style Guide"

    /**
     * The map is computed on each read, and a null previousScreen still goes into mapOf before
     * MapUtils filtering.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(mapOf("Previous Screen" to previousScreen))

    override fun toString(): String {
        return "VisitStyleGuide(previousScreen=$previousScreen)"
    }
}
