/*
 * Describes a collect click, with up to five optional identifiers: style, collection, current
 * screen, previous screen and hashtag.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * Every value defaults to null, so callers can name only the arguments they know. As a data class,
 * two events with the same values are equal.
 */
data class ClickCollect(
    private val styleID: String? = null,
    private val collectionID: String? = null,
    private val currentScreen: String? = null,
    private val previousScreen: String? = null,
    private val hashtag: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Collect"

    /**
     * This map is rebuilt on each read and filtered through MapUtils, so a null field yields a
     * null entry before filtering.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf(
                    "Style ID" to styleID,
                    "Collection ID" to collectionID,
                    "Current Screen" to currentScreen,
                    "Previous Screen" to previousScreen,
                    "Hashtag" to hashtag
                )
            )
        }
}
