/*
 * A tracking event with a fixed name and no parameters, and its map is always empty.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class FlickStoreHomeCartLiveRank : TrackingEvent {
    override val eventName: String = "Flick Store Home Cart Live Rank"
    override val parameters: Map<String, Any> get() = emptyMap()
}
