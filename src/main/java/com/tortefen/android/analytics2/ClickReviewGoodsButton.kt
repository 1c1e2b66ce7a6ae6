/*
 * Tracking event for the review goods button with four optional strings. The parameter map,
 * equals, hashCode and toString all walk them in the same order: referrer, goods, style, then
 * screen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickReviewGoodsButton(private val referrer: String? = null, private val goodsId: String? = null, private val styleId: String? = null, private val currentScreen: String? = null) : TrackingEvent {

    override val eventName: String get() = "Click Review Goods Button"

    /**
     * The map is recomputed on each read, and mapOf keeps insertion order, so keys reach
     * MapUtils.filterNonNullValues in the listed order.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf<String, Any?>(
                "Referrer" to referrer,
                "Goods ID" to goodsId,
                "Style ID" to styleId,
                "Current Screen" to currentScreen
        ))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickReviewGoodsButton) return false

        if (referrer != other.referrer) return false
        if (goodsId != other.goodsId) return false
        if (styleId != other.styleId) return false
        if (currentScreen != other.currentScreen) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are folded with a 31 multiplier and null counts as 0. Only currentScreen =
        // "a" gives 97, while only referrer = "a" gives 97*31^3 = 2889727.
        var result = referrer?.hashCode() ?: 0
        result = 31 * result + (goodsId?.hashCode() ?: 0)
        result = 31 * result + (styleId?.hashCode() ?: 0)
        result = 31 * result + (currentScreen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClickReviewGoodsButton(referrer=$referrer, goodsID=$goodsId, styleID=$styleId, currentScreen=$currentScreen)"
    }


}
