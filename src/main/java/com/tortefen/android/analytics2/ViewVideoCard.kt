/*
 * Tracking event for a video card coming into view, with the video and any tagged content's ID and
 * type.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ViewVideoCard(

    val videoID: String? = null,

    val taggedContentID: String? = null,

    val taggedContentType: String? = null

) : TrackingEvent {

    override val eventName = "View Video Card"

    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Video ID" to videoID,
                "Tagged Content ID" to taggedContentID,
                "Tagged Content Type" to taggedContentType
            )
        )
}
