/*
 * Tracking event with a fixed name and an empty parameters map on every read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickMyPage : TrackingEvent {
    override val eventName: String = "Click My Page"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
