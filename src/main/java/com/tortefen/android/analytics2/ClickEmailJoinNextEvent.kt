/*
 * Parameterless "Click Email Join Next" event; its parameters getter returns an empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

internal class ClickEmailJoinNextEvent : TrackingEvent {

    override val eventName: String = "Click Email Join Next"

    override val parameters: Map<String, Any?>?
        get() = emptyMap()
}
