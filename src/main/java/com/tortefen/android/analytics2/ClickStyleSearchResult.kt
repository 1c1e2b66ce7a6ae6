/*
 * Describes a tap on a style search result. The event carries no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickStyleSearchResult : TrackingEvent {
    override val eventName: String = "Click Style Search Result"
    override val parameters: Map<String, Any> get() = emptyMap()
}
