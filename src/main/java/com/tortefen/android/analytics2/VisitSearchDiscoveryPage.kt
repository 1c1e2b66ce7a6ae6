/*
 * Parameterless event for visiting the search discovery page; its parameters getter always returns
 * an empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 * 검색 결과 스크린
 */
class VisitSearchDiscoveryPage : TrackingEvent {

    override val eventName = "Visit Search Discovery Page"
    override val parameters: Map<String, Any>
        get() = emptyMap()
}
