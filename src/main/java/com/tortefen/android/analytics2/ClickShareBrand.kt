/*
 * Tracking event for sharing a brand, recording the screen, the brand ID and whether the user
 * follows it.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickShareBrand(
    private val currentScreen: String,
    private val brandId: String,
    private val isFollowing: Boolean
) : TrackingEvent {

    override val eventName = "Click Share Brand"

    /**
     * All three fields are non-null, so every entry holds a value before filtering, and a false
     * isFollowing is still sent.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Current Screen" to currentScreen,
                "Brand ID" to brandId,
                "Is Following" to isFollowing
            )
        )

}
