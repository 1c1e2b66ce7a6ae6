/*
 * Tracking event for a hot feed upload or featured user click, with no parameters attached.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickHotFeedUploadOrFeaturedUser : TrackingEvent {
    override val eventName: String
        get() = "Click Hot Feed Upload Or Featured User"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
