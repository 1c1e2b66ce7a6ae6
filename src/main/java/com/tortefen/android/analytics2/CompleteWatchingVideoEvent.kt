/*
 * Tracking event sent when a video is watched to the end, carrying the video ID and the ID and
 * type of the content tagged in it.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * All three values are nullable but have no defaults, so each call site must pass them explicitly.
 */
class CompleteWatchingVideoEvent(
        private val videoId: String?,
        private val taggedContentId: String?,
        private val taggedContentType: String?
) : TrackingEvent {
    override val eventName: String = "Complete Watching Video"

    override val parameters: Map<String, Any?>
            get() = MapUtils.filterNonNullValues(mapOf(
                    "Video ID" to videoId,
                    "Tagged Content ID" to taggedContentId,
                    "Tagged Content Type" to taggedContentType
            ))
}
