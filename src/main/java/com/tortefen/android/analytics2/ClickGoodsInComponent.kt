/*
 * Tracking event for a goods click inside a component, holding three optional strings. They feed
 * the parameter map, equality and hashing in the same order.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickGoodsInComponent(private val componentId: String? = null, private val currentScreen: String? = null, private val goodsId: String? = null) : TrackingEvent {
    override val eventName: String get() = "Click Goods In Component"

    /**
     * The map is built fresh on every read and passed through MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any?> get() = MapUtils.filterNonNullValues(mapOf(
            "Component ID" to componentId,
            "Current Screen" to currentScreen,
            "Goods ID" to goodsId
    ))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickGoodsInComponent) return false

        if (componentId != other.componentId) return false
        if (currentScreen != other.currentScreen) return false
        if (goodsId != other.goodsId) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field counts as 0, so with only goodsId = "a" the result is 31*(31*0+0)+97 =
        // 97.
        var result = componentId?.hashCode() ?: 0
        result = 31 * result + (currentScreen?.hashCode() ?: 0)
        result = 31 * result + (goodsId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClickGoodsInComponent(componentId=$componentId, currentScreen=$currentScreen, goodsId=$goodsId)"
    }


}
