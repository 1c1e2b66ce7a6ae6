/*
 * Tracking event for viewing a bumper ad on a live stream, pairing a livetv ID and an ad ID. Both
 * must be passed to the constructor, though either may be null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ViewLiveBumperAd(private val livetvId: String?, private val adId: String?) : TrackingEvent {

    override val eventName: String get() = "View Live Bumper Ad"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf<String, Any?>(
                "Livetv ID" to livetvId,
                "Ad ID" to adId
        ))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewLiveBumperAd) return false

        if (livetvId != other.livetvId) return false
        if (adId != other.adId) return false

        return true
    }

    override fun hashCode(): Int {
        // Field order matters here: livetvId = "a" alone gives 31*97 = 3007, while adId = "a"
        // alone gives 97.
        var result = livetvId?.hashCode() ?: 0
        result = 31 * result + (adId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ViewLiveBumpderAd(livetvID=$livetvId, adID=$adId)"
    }
}
