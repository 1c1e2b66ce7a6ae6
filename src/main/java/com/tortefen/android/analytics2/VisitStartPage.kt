/*
 * Records a visit to the start page, sent without any parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class VisitStartPage : TrackingEvent {
    override val eventName: String
        get() = "Visit Start Page"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
