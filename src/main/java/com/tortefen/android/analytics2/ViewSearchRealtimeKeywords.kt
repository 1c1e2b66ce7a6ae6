/*
 * Declares a parameterless event whose getters return a fixed name and an empty map, so no state
 * is stored.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewSearchRealtimeKeywords : TrackingEvent {
    override val eventName: String
        get() = "View Search Realtime Keywords"

    override val parameters: Map<String, Any>
        get() = emptyMap()
}
