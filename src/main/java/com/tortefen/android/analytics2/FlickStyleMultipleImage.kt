/*
 * Describes swiping through a style's multiple images, with an optional style ID, style type,
 * current screen and previous screen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * All four values default to null. Being a data class, the generated equals, hashCode and toString
 * use every one of them, even though they are private.
 */
data class FlickStyleMultipleImage(
    private val styleID: String? = null,
    private val styleType: String? = null,
    private val currentScreen: String? = null,
    private val previousScreen: String? = null
) : TrackingEvent {
    override val eventName: String = "Flick Style Multiple Image"

    /**
     * This map is rebuilt from the constructor values on each read and passed through
     * MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf(
                    "Style ID" to styleID,
                    "Style Type" to styleType,
                    "Current Screen" to currentScreen,
                    "Previous Screen" to previousScreen
                )
            )
        }
}
