/*
 * Tracking event for a click on all featured contents, sending no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickAllFeaturedContentsEvent : TrackingEvent {
    override val eventName: String = "Click All Featured Contents"

    override val parameters: Map<String, Any>
        get() = emptyMap()

}
