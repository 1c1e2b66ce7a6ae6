/*
 * Notification-click event with no parameters; as a plain class, its instances compare by
 * identity.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickNotification : TrackingEvent {
    override val eventName: String = "Click Notification"
    override val parameters: Map<String, Any>
        get() = emptyMap()
}
