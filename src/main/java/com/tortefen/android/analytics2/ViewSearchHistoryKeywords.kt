/*
 * Tracking event marking that search history keywords were viewed, with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewSearchHistoryKeywords : TrackingEvent {
    override val eventName: String
        get() = "View Search History Keywords"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
