/*
 * Reports that loading order completion failed, as a bare event name with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class LoadOrderCompleteFailure : TrackingEvent {
    override val eventName: String
        get() = "Load Order Complete Failure"
    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
