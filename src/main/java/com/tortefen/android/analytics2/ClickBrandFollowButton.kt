/*
 * Describes a brand follow button click with a required brand ID, current screen and follow state.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickBrandFollowButton(
    val brandId: String,

    val currentScreen: String,

    val isFollowing: Boolean
) : TrackingEvent {
    override val eventName: String = "Click Brand Follow Button"
    /**
     * Rebuilt from the current field values on each read, and the Boolean goes into the map as a
     * Boolean, not as text.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Brand ID" to brandId,
                "Current Screen" to currentScreen,
                "Is Following" to isFollowing
            )
        )
}
