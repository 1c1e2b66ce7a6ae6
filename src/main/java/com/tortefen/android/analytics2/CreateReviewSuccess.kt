/*
 * Marks a successful review creation, carrying only its name and no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class CreateReviewSuccess : TrackingEvent {
    override val eventName: String = "Create Review Success"
    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
