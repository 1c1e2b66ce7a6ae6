/*
 * Describes a visit to the social sign-up screen, sending the social type that must be passed in,
 * and it is not a data class.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

class VisitSnsJoin(
    val socialType : String?
) : TrackingEvent{
    override val eventName: String = "Visit SNS Join"
    override val parameters: Map<String, Any>
        get() = filterNonNullValues(mapOf(
            "Social Type" to socialType
        ))
}
