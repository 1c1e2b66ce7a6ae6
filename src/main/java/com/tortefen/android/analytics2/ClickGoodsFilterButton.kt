/*
 * Records a tap on the goods filter button, optionally with the filter type and the current
 * screen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickGoodsFilterButton(
    val filterType: String? = null,
    val currentScreen: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Click Goods Filter Button"

    /**
     * A new map is built on every read of this property.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Filter Type" to filterType,
            "Current Screen" to currentScreen
        ).filterNonNullValues()
}
