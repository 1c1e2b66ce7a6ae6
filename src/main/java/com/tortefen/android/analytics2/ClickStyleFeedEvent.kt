/*
 * Parameterless tracking event; it is not a data class, so instances compare by identity.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickStyleFeedEvent : TrackingEvent {
    override val eventName: String = "Click Style Feed"

    override val parameters: Map<String, Any?>
        get() = mapOf()
}
