/*
 * Tracking event sent when a bumper ad in a replay finishes, identifying the replay and the ad.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ViewReplayBumpderAdComplete(

    val livetvID: String?,

    val adID: String?

) : TrackingEvent {

    override val eventName = "View Replay Bumper Ad Complete"

    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID,
                "Ad ID" to adID
            )
        )
}
