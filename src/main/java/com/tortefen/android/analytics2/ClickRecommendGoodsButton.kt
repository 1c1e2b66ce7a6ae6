/*
 * Holds an event with a single optional goods ID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickRecommendGoodsButton(
    val goodsID: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Recommend Goods Button"
    /**
     * A null goodsID enters the map first, and filterNonNullValues then gives the non-null map
     * type.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(mapOf("Goods ID" to goodsID))
}
