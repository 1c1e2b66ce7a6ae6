/*
 * Tracking event for opening a marketing push, carrying an optional referrer. The referrer is both
 * its single parameter and its equality and hash key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class OpenMarketingPush(private val referrer: String? = null) : TrackingEvent {
    override val eventName: String get() = "Open Marketing Push"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf<String, Any?>(
                "Referrer" to referrer
        ))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenMarketingPush) return false

        if (referrer != other.referrer) return false

        return true
    }

    override fun hashCode(): Int {
        // A null referrer hashes to 0; otherwise the string's own hash is used.
        return referrer?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OpenMarketingPush(referrer=$referrer)"
    }
}
