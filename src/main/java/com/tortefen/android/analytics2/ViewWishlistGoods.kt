/*
 * Records a wishlist goods item being viewed. Both fields are non-null; for example, ("g1", 0)
 * yields {"Goods ID" to "g1", "Position" to 0}.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewWishlistGoods(
    val goodsId: String,
    val position: Int
) : TrackingEvent {
    override val eventName: String = "View Wishlist Goods"
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Goods ID" to goodsId,
                "Position" to position
            )
        )
}
