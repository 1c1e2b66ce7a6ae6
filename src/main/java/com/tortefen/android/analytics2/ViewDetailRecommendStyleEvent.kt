/*
 * Parameterless "View Detail Recommend Style" event that holds no state, so every instance reports
 * identically.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

internal class ViewDetailRecommendStyleEvent : TrackingEvent {

    override val eventName: String = "View Detail Recommend Style"

    override val parameters: Map<String, Any?>?
        get() = emptyMap()
}
