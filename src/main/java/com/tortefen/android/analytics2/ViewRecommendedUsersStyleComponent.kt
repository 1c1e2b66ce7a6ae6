/*
 * Describes a view of the recommended users style component, with an optional component ID,
 * current screen and style ID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewRecommendedUsersStyleComponent(
    private val componentId: String? = null,
    private val currentScreen: String? = null,
    private val styleId: String? = null
) : TrackingEvent {
    override val eventName: String = "View Recommended Users Style Component"

    /**
     * styleId is sent under the key Content ID, not Style ID, so anyone searching for this value
     * downstream must use that key. The map is rebuilt on each read and filtered through MapUtils.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf(
                    "Component ID" to componentId,
                    "Current Screen" to currentScreen,
                    "Content ID" to styleId
                )
            )
        }
}
