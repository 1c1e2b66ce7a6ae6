/*
 * Tracking event marking that curated search keywords were viewed, with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewSearchCurationKeywords : TrackingEvent {
    override val eventName: String
        get() = "View Search Curation Keywords"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
