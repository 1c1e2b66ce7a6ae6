/*
 * Tracking event for entering a hashtag feed, recording the hashtag and the previous screen, both
 * optional and null by default. Equality and hash code go by value over the two fields. On each
 * read the parameters getter passes its map to MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class VisitHashtagFeed(
    private val hashtag: String? = null,
    private val previousScreen: String? = null
) : TrackingEvent {
    override val eventName: String = "Visit Hashtag Feed"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Hashtag" to hashtag, "Previous Screen" to previousScreen
            )
        )

    override fun equals(other: Any?): Boolean {
        return this === other || other is VisitHashtagFeed &&
            this.hashtag == other.hashtag &&
            this.previousScreen == other.previousScreen
    }

    override fun hashCode(): Int {
        var result = hashtag?.hashCode() ?: 0
        result = 31 * result + (previousScreen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VisitHashtagFeed(hashtag=$hashtag, previousScreen=$previousScreen)"
    }
}
