/*
 * Tracking event for a detail-screen click tied to one user, sending the required userId as its
 * only parameter.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

data class ClickDetailMoreUploadersLatestStyle(
    private val userId: Int
) : TrackingEvent {
    override val eventName: String
        get() = "Click Detail More Uploaders Latest Style"

    override val parameters: Map<String, Any?>
        get() = mapOf("User ID" to userId)
}
