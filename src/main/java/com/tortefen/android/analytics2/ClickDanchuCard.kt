/*
 * Parameterless tracking event: fixed name, and parameters returns an empty map on each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickDanchuCard : TrackingEvent {

    override val eventName = "Click Danchu Card"

    override val parameters
        get() = emptyMap<String, Any?>()
}
