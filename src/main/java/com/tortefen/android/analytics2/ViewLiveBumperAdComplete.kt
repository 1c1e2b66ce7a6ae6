package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 라이브 범퍼 광고 시청 완료 시
 *
 * @param livetvId 라이브 ID
 * @param adId 라이브 광고 ID
 */
data class ViewLiveBumperAdComplete(
        private val livetvId: String?,
        private val adId: String?
) : TrackingEvent {
    override val eventName
        get() = "View Live Bumper Ad Complete"

    /**
     * Built afresh on each read. Both keys always enter the map, even when null, before
     * filterNonNullValues sees them.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(mapOf("Livetv ID" to livetvId, "Ad ID" to adId))

    override fun toString(): String {
        return "ViewLiveBumpderAdComplete(livetvID=$livetvId, adID=$adId)"
    }
}
