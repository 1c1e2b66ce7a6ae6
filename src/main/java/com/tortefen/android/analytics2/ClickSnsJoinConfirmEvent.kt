/*
 * Reports confirmation of an SNS join and carries the social type as its only parameter.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * This is a plain class, so two instances compare by identity. socialType has no default, so
 * callers must pass it, even if only as null.
 */
class ClickSnsJoinConfirmEvent(
    private val socialType: String?
) : TrackingEvent {

    override val eventName: String = "Click SNS Join Confirm"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Social Type" to socialType
            )
        )
}
