/*
 * A single shared instance with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

object SeeHotFeedLastStyleEvent : TrackingEvent {

    override val eventName: String = "See Hot Feed Last Style"

    /**
     * The empty map is stored once, not rebuilt on each read.
     */
    override val parameters: Map<String, Any?> = emptyMap()
}
