/*
 * Records a tap that opens the store home, optionally tagged with the screen where the tap
 * happened.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickStoreHome(
    val currentScreen: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Click Store Home"
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Current Screen" to currentScreen
        ).filterNonNullValues()
}
