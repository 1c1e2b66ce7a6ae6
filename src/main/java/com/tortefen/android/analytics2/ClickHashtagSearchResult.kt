/*
 * Tracking event with a fixed name; its parameters getter returns an empty map on each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickHashtagSearchResult : TrackingEvent {
    override val eventName: String = "Click Hashtag Search Result"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
