/*
 * Parameterless "Load Order Complete Success" event; every read of parameters yields an empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

internal class LoadOrderCompleteSuccessEvent : TrackingEvent {

    override val eventName: String = "Load Order Complete Success"

    override val parameters: Map<String, Any?>?
        get() = emptyMap()
}
