/*
 * Tracking event for a failed style creation, sent without parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class CreateStyleFailure : TrackingEvent {
    override val eventName: String
        get() = "Create Style Failure"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
