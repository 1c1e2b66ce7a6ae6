/*
 * Records a tap on a brand goods list entry, reporting which product was tapped and at what
 * position.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickBrandGoodsList(
    val productId: String,
    val position: Int
) : TrackingEvent {
    override val eventName: String
        get() = "Click Brand Goods List"
    /**
     * Rebuilt on each read and passed through filterNonNullValues before it is returned.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Goods ID" to productId,
            "Position" to position
        ).filterNonNullValues()
}
