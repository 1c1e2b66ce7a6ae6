/*
 * Tracking event for visiting a style detail view with ten optional fields, two of them Int. Every
 * field defaults to null, so callers may name only the fields they have. The parameter map, equals
 * and hashCode each cover all ten fields, though not all in the same order, and toString lists
 * them in constructor order.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class VisitStyleDetailView(
        private val referrer: String? = null,
        private val styleId: String? = null,
        private val previousScreen: String? = null,
        private val styleType: String? = null,
        private val commentCount: Int? = null,
        private val authorId: Int? = null,
        private val mediaType: String? = null,
        private val previousStyleMediaType: String? = null,
        private val previousStyleId: String? = null,
        private val periodType: String? = null
) : TrackingEvent {

    override val eventName: String get() = "Visit Style Detail View"

    /**
     * The map order differs from the constructor: both previous-style fields come before "Media
     * Type", and periodType is sent under the key "Period". mapOf keeps this insertion order.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf<String, Any?>(
                "Referrer" to referrer,
                "Style ID" to styleId,
                "Previous Screen" to previousScreen,
                "Style Type" to styleType,
                "Comment Count" to commentCount,
                "Author ID" to authorId,
                "Previous Style Media Type" to previousStyleMediaType,
                "Previous Style ID" to previousStyleId,
                "Media Type" to mediaType,
                "Period" to periodType
        ))

    /**
     * Compares all ten fields in constructor order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitStyleDetailView) return false

        if (referrer != other.referrer) return false
        if (styleId != other.styleId) return false
        if (previousScreen != other.previousScreen) return false
        if (styleType != other.styleType) return false
        if (commentCount != other.commentCount) return false
        if (authorId != other.authorId) return false
        if (mediaType != other.mediaType) return false
        if (previousStyleMediaType != other.previousStyleMediaType) return false
        if (previousStyleId != other.previousStyleId) return false
        if (periodType != other.periodType) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the ten fields in constructor order, with null counting as 0, and the product
        // wraps silently on Int overflow. Only periodType = "a" gives 97, because the last field
        // is never multiplied.
        var result = referrer?.hashCode() ?: 0
        result = 31 * result + (styleId?.hashCode() ?: 0)
        result = 31 * result + (previousScreen?.hashCode() ?: 0)
        result = 31 * result + (styleType?.hashCode() ?: 0)
        // commentCount and authorId are boxed Ints that hash to their own values, so a comment
        // count of 3 adds 3 at this step.
        result = 31 * result + (commentCount?.hashCode() ?: 0)
        result = 31 * result + (authorId?.hashCode() ?: 0)
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + (previousStyleMediaType?.hashCode() ?: 0)
        result = 31 * result + (previousStyleId?.hashCode() ?: 0)
        result = 31 * result + (periodType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VisitStyleDetailView(referrer=$referrer, styleID=$styleId, previousScreen=$previousScreen, styleType=$styleType, commentCount=$commentCount, authorId=$authorId, mediaType=$mediaType, previousStyleMediaType=$previousStyleMediaType, previousStyleId=$previousStyleId, periodType=$periodType)"
    }

}
