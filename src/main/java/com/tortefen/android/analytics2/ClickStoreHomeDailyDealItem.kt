/*
 * Tracking event for a daily deal item click on the store home, with an optional goods ID as its
 * only parameter and its only equality key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickStoreHomeDailyDealItem(private val goodsId: String? = null) : TrackingEvent {

    override val eventName: String get() = "Click Store Home Daily Deal Item"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf<String, Any?>(
                "Goods ID" to goodsId
        ))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickStoreHomeDailyDealItem) return false

        if (goodsId != other.goodsId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null maps to 0, so events built with the default argument all share one hash and compare
        // equal.
        return goodsId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ClickStoreHomeDailyDealItem(goodsID=$goodsId)"
    }

}
