/*
 * Tracking event for a click on the goods filter price component. It reports an optional range and
 * an optional current screen string.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

internal data class ClickGoodsFilterPriceComponent(
    private val range: String? = null,
    private val currentScreen: String? = null
) : TrackingEvent {

    override val eventName: String = "Click Goods Filter Price Component"

    /**
     * Rebuilt on each read: both keys are put into the map, even with null values, before it goes
     * to filterNonNullValues.
     */
    override val parameters: Map<String, Any?>?
        get() = filterNonNullValues(
            mapOf(
                "Range" to range,
                "Current Screen" to currentScreen
            )
        )
}
