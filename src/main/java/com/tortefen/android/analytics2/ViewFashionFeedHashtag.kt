/*
 * Tracking event for viewing a fashion feed hashtag. The non-null hashtag name is the single
 * parameter and the only field compared in equals and hashed in hashCode.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ViewFashionFeedHashtag(
        private val hashtagName: String
) : TrackingEvent {

    override val eventName: String get() = "View Fashion Feed Hashtag"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf<String, Any?>(
                "Hashtag Name" to hashtagName
        ))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewFashionFeedHashtag) return false

        if (hashtagName != other.hashtagName) return false

        return true
    }

    override fun hashCode(): Int {
        // No null fallback is needed because the property type is non-nullable.
        return hashtagName.hashCode()
    }

    override fun toString(): String {
        return "ViewFashionFeedHashtag(hashtagName=$hashtagName)"
    }

}
