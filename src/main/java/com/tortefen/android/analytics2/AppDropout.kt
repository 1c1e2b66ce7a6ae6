/*
 * Describes the app dropout tracking event, carrying an optional user ID and session duration as
 * its parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class AppDropout(
    val userId: Int? = null,
    val appSessionDuration: Int? = null
) : TrackingEvent {
    override val eventName: String = "App Dropout"
    /**
     * The map is rebuilt from the fields on every read, and filterNonNullValues turns it into the
     * non-null map the interface needs.
     */
    override val parameters: Map<String, Any> get()  {
        return filterNonNullValues(mapOf(
            "User ID" to userId,
            "App Session Duration" to appSessionDuration
        ))
    }
}
