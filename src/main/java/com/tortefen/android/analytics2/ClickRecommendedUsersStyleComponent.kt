/*
 * Tracking event for a style tapped inside a recommended users component. It sends the component,
 * screen and style identifiers.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

internal data class ClickRecommendedUsersStyleComponent(
    private val componentId: String? = null,
    private val currentScreen: String? = null,
    private val styleId: String? = null
) : TrackingEvent {

    override val eventName: String = "Click Recommended Users Style Component"

    /**
     * The styleId property is reported under the "Content ID" key, not under a "Style ID" key.
     */
    override val parameters: Map<String, Any?>?
        get() = filterNonNullValues(
            mapOf(
                "Component ID" to componentId,
                "Current Screen" to currentScreen,
                "Content ID" to styleId
            )
        )
}
