/*
 * Tracking event for viewing a replay bumper ad, sending the Livetv ID and the ad ID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewReplayBumpderAd(
    val livetvID: String?,
    val adID: String?
) : TrackingEvent {

    /**
     * Returned by a getter rather than stored in a field.
     */
    override val eventName: String
        get() = "View Replay Bumper Ad"

    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(mapOf("Livetv ID" to livetvID, "Ad ID" to adID))
}
