/*
 * Records a wishlist-add click as a tracking event whose parameters are rebuilt on each read and
 * carry only the goods ID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickAddWishlistEvent(
    val goodsID: String? = null,
    val price: Int? = null,
    val primaryCategoryDisplayName: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Add Wishlist"

    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(mapOf("Goods ID" to goodsID))
}
