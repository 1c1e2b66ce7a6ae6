/*
 * Reports a tap on login as a tracking event with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickLoginEvent : TrackingEvent {

    override val eventName: String = "Click Login"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
