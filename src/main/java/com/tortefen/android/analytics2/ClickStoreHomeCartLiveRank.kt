/*
 * Describes a click in the store home cart live rank; its fields and parameter keys match
 * ClickStoreHomeCartBestRank, and only eventName differs.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

data class ClickStoreHomeCartLiveRank(
	val goodsID: String? = null,
	val categoryID: String? = null,
	val type: String? = null,
) : TrackingEvent {

	override val eventName = "Click Store Home Cart Live Rank"

	override val parameters: Map<String, Any?>
		get() =
			filterNonNullValues(
				mapOf(
					"Goods ID" to goodsID,
					"Category ID" to categoryID,
					"Type" to type,
				)
			)
}
