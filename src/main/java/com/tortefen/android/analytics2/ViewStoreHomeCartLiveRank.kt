/*
 * Tracking event with a fixed name and no parameters; equality is by identity.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewStoreHomeCartLiveRank : TrackingEvent {
    override val eventName: String get() = "View Store Home Cart Live Rank"

    override val parameters: Map<String, Any?> get() = emptyMap()
}
