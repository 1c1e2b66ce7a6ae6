/*
 * A single shared instance reporting a ranking visit with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

object VisitRankingEvent : TrackingEvent {

    override val eventName: String = "Visit Ranking"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
