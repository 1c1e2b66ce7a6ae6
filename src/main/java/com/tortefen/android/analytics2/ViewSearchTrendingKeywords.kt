/*
 * Declares a parameterless event whose name and empty map both come from getters and hold no
 * instance state.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewSearchTrendingKeywords : TrackingEvent {
    override val eventName: String
        get() = "View Search Trending Keywords"

    override val parameters: Map<String, Any>
        get() = emptyMap()
}
