/*
 * Records the email join confirmation tap, sent as an event name with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickEmailJoinConfirm : TrackingEvent {
    override val eventName: String
        get() = "Click Email Join Confirm"
    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
