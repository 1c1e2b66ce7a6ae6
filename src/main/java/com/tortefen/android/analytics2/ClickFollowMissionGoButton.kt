/*
 * Tracking event with a fixed name and no parameters. It is a plain class, so instances compare by
 * identity.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickFollowMissionGoButton : TrackingEvent {
    override val eventName = "Click Follow Mission Go Button"

    override val parameters: Map<String, Any>?
        get() = emptyMap()
}
