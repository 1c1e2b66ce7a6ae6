/*
 * Parameterless tracking event; each read of parameters builds a new empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewStoreHomeRankEvent : TrackingEvent {
    override val eventName: String = "View Store Home Rank"

    override val parameters: Map<String, Any?>
        get() = mapOf()
}
