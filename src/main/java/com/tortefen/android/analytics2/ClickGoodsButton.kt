/*
 * Tracking event for a goods button click. All six constructor fields are optional and default to
 * null, so callers pass only the ones they know by name.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickGoodsButton(
    private val referrer: String? = null,
    private val styleId: String? = null,
    private val goodsID: String? = null,
    private val collectionID: String? = null,
    private val userID: Int? = null,
    private val currentScreen: String? = null
) : TrackingEvent {

    override val eventName = "Click Goods Button"

    /**
     * Rebuilt on each read. Every field gets its display key before MapUtils.filterNonNullValues,
     * so ClickGoodsButton(goodsID = "7") gives one non-null value and five nulls.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Referrer" to referrer,
                "Style ID" to styleId,
                "Goods ID" to goodsID,
                "Collection ID" to collectionID,
                "User ID" to userID,
                "Current Screen" to currentScreen
            )
        )

}
