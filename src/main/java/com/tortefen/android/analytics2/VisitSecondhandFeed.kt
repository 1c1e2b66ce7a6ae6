/*
 * Describes a visit to the secondhand feed, reporting the screen the user came from.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * previousScreen may be null but has no default value, so every call site must supply it
 * explicitly.
 */
class VisitSecondhandFeed(
    private val previousScreen: String?
) : TrackingEvent {
    override val eventName: String = "Visit Secondhand Feed"

    /**
     * This map is rebuilt on each read and passed through MapUtils.filterNonNullValues to fit
     * Map<String, Any>.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf("Previous Screen" to previousScreen)
            )
        }
}
