/*
 * Tracking event for the fashion feed hashtag "view more" click. The hashtag name is the sole
 * parameter and the sole input to equality, hashing and toString.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * hashtagName is non-nullable, so the "Hashtag Name" entry always holds a value and hashCode needs
 * no null fallback.
 */
class ClickFashionFeedHashtagViewMore(
        private val hashtagName: String) : TrackingEvent {

    override val eventName: String get() = "Click Fashion Feed Hashtag View More"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf<String, Any?>(
                "Hashtag Name" to hashtagName
        ))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickFashionFeedHashtagViewMore) return false

        if (hashtagName != other.hashtagName) return false

        return true
    }

    override fun hashCode(): Int {
        return hashtagName.hashCode()
    }

    override fun toString(): String {
        return "ClickFashionFeedHashtagViewMore(hashtagName=$hashtagName)"
    }

}
