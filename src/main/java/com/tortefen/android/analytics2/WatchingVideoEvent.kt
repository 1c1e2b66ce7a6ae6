/*
 * Records video watching: the video id, the content tagged in it with its type, and the play time.
 * Every field defaults to null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 *
 * 비디오 시청
 */
data class WatchingVideoEvent(
    private val videoId: String? = null,
    private val taggedContentId: String? = null,
    private val taggedContentType: String? = null,
    private val playTime: Int? = null
) : TrackingEvent {

    override val eventName: String = "Watching Video"

    /**
     * playTime is sent as an Int under PlayTime. Its unit is whatever the caller supplies, since
     * no conversion happens here.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Video ID" to videoId,
                "Tagged Content ID" to taggedContentId,
                "Tagged Content Type" to taggedContentType,
                "PlayTime" to playTime
            )
        )
}
