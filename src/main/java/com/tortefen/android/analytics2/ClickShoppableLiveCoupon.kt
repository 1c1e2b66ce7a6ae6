/*
 * Describes a coupon click during a shoppable live broadcast; livetvID defaults to null and is the
 * only parameter, sent under the key "Livetv ID".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

data class ClickShoppableLiveCoupon(
    val livetvID: String? = null,
) : TrackingEvent {

    override val eventName: String = "Click Shoppable Live Coupon"

    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID,
            )
        )
}
