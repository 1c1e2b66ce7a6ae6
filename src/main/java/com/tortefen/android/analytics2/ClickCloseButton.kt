/*
 * Tracking event with a fixed name; its parameters getter returns an empty map on each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickCloseButton : TrackingEvent {
    override val eventName: String = "Click Close Button"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
