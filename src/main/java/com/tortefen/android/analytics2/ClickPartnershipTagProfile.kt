/*
 * Tracking event for opening a profile from a partnership tag, carrying style, user, brand and
 * keyword identifiers, with equality and hashing by value over all four. On each read the
 * parameters getter builds a four-entry map and passes it to MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickPartnershipTagProfile(
    private val styleId: String?,
    private val userId: Int? = null,
    private val brandId: String? = null,
    private val keyword: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Partnership Tag Profile"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Style ID" to styleId,
                "User ID" to userId,
                "Brand ID" to brandId,
                "Keyword" to keyword
            )
        )

    override fun equals(other: Any?): Boolean {
        return this === other || other is ClickPartnershipTagProfile &&
            this.styleId == other.styleId &&
            this.userId == other.userId &&
            this.brandId == other.brandId &&
            this.keyword == other.keyword
    }

    override fun hashCode(): Int {
        var result = styleId?.hashCode() ?: 0
        // An Int hashes to itself: with only userId = 5 set, the running result goes 0, 5, 155,
        // then 4805.
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + (keyword?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClickPartnershipTagProfile(styleId=$styleId, userId=$userId, brandId=$brandId, keyword=$keyword)"
    }
}
