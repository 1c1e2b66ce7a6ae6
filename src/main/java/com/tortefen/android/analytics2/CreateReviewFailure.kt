/*
 * Tracking event for a failed review creation; it carries no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class CreateReviewFailure : TrackingEvent {

    override val eventName = "Create Review Failure"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
