/*
 * Reports a tap on a goods item in the wishlist, keyed by its goods id.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickWishlistGoodsEvent(private val goodsId: String) : TrackingEvent {

    override val eventName: String = "Click Wishlist Goods"

    /**
     * goodsId is a non-null String, so the one entry always carries a value into
     * MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Goods ID" to goodsId
            )
        )

    override fun toString(): String = "ClickWishlistGoods(goodsId=$goodsId)"
}
