/*
 * Tracking event for the marketing push opt-in choice. It sends the modal type and opt-in status
 * as their label values, not as the enum objects.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.android.tracker.event.modal.ModalType
import com.tortefen.android.tracker.event.modal.OptInStatus
import com.tortefen.common.util.MapUtils

data class ClickMarketingPushOptIn(
    val type: ModalType,
    val optInStatue: OptInStatus
) : TrackingEvent {
    override val eventName = "Click Marketing Push Opt In"

    /**
     * Both properties are non-null, so both labels are read on every access.
     */
    override val parameters: Map<String, Any?>?
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Type" to type.label,
                "Opt In Status" to optInStatue.label
            )
        )
}
