package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 비디오를 플레이했을 때
 *
 * @param videoId 비디오 ID
 * @param taggedContentId 태그된 콘텐츠 ID
 * @param taggedContentType 태그된 콘텐츠 유형
 */
data class PlayVideo(
        private val videoId: String?  = null,
        private val taggedContentId: String?  = null,
        private val taggedContentType: String?  = null
) : TrackingEvent {
    override val eventName: String = "Play Video"

    /**
     * All three default to null, so PlayVideo() is valid. The tagged content ID and type go in as
     * separate keys, and either may be null.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(mapOf("Video ID" to videoId, "Tagged Content ID" to taggedContentId, "Tagged Content Type" to taggedContentType))

    override fun toString(): String {
        return "PlayVideo(videoID=$videoId, taggedContentID=$taggedContentId, taggedContentType=$taggedContentType)"
    }
}
