/*
 * Tracking event for the buy confirm button, carrying an optional goods ID. Equality and hashing
 * depend only on that ID, so two events with the same ID compare equal.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickBuyConfirmButton(private val goodsId: String? = null) : TrackingEvent {

    override val eventName: String get() = "Click Buy Confirm Button"

    /**
     * The map is rebuilt on every read, and its single entry goes through
     * MapUtils.filterNonNullValues before it is returned.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf<String, Any?>(
                "Goods ID" to goodsId
        ))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickBuyConfirmButton) return false

        if (goodsId != other.goodsId) return false

        return true
    }

    override fun hashCode(): Int {
        return goodsId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ClickBuyConfirmButton(goodsID=$goodsId)"
    }

}
