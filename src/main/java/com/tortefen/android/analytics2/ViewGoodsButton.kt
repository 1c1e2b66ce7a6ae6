/*
 * Tracking event for viewing the goods button. It carries referrer, goods, style and collection
 * IDs, user, screen and position, and every one is optional with a null default.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewGoodsButton(
    val referrer: String? = null,
    val goodsID: String? = null,
    val styleID: String? = null,
    val collectionID: String? = null,
    val userID: Int? = null,
    val currentScreen: String? = null,
    val position: Int? = null
) : TrackingEvent {
    override val eventName = "View Goods Button"

    /**
     * mapOf keeps insertion order, so Collection ID and User ID come before Style ID here, not in
     * constructor order.
     */
    override val parameters: Map<String, Any?>?
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Referrer" to referrer,
                "Goods ID" to goodsID,
                "Collection ID" to collectionID,
                "User ID" to userID,
                "Style ID" to styleID,
                "Current Screen" to currentScreen,
                "Position" to position
            )
        )
}
