/*
 * Describes the sign up event with optional user ID, sign-up type and social type, and the
 * parameter map is rebuilt from these fields on each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class SignUp(
    val userID: Int? = null,
    val type: String? = null,
    val socialType: String? = null
) : TrackingEvent {
    override val eventName: String = "Sign Up"
    override val parameters: Map<String, Any> get()  {
        return filterNonNullValues(mapOf(
            "User ID" to userID,
            "Type" to type,
            "Social Type" to socialType
        ))
    }
}
