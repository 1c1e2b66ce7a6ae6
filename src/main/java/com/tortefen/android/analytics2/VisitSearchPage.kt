/*
 * Tracking event carrying the previous screen, passed through MapUtils.filterNonNullValues on each
 * read; it defines no equals of its own.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class VisitSearchPage(private val previousScreen: String?) : TrackingEvent {
    override val eventName: String = "Visit Search Page"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf("Previous Screen" to previousScreen))
}
