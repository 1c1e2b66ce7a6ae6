/*
 * Describes a banner view, carrying the banner ID when the caller supplies one.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewBanner(
    private val bannerID: String? = null
) : TrackingEvent {
    override val eventName: String = "View Banner"

    /**
     * bannerID defaults to null. The one-entry map is rebuilt on every read and filtered through
     * MapUtils to fit Map<String, Any>.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf("Banner ID" to bannerID)
            )
        }
}
