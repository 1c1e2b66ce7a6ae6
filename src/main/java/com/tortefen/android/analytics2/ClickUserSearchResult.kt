/*
 * Tracking event for touching a user search result. It carries no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 * 유저 검색 결과가 터치되었을 때
 */
class ClickUserSearchResult : TrackingEvent {
    override val eventName: String = "Click User Search Result"

    override val parameters
        get() = emptyMap<String, Any?>()
}
