/*
 * Describes a wish goods click on my page; goodsID defaults to null, and parameters passes its
 * one-entry map through filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

data class ClickMypageWishGoods(val goodsID: String? = null) : TrackingEvent {

	override val eventName = "Click Mypage Wish Goods"

	override val parameters: Map<String, Any?>
		get() = filterNonNullValues(
			mapOf(
				"Goods ID" to goodsID,
			)
		)
}
