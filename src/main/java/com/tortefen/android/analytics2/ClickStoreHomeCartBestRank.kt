/*
 * Describes a click in the store home cart best rank; goods ID, category ID and type default to
 * null and use the same keys as ClickStoreHomeCartLiveRank.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

data class ClickStoreHomeCartBestRank(
	val goodsID: String? = null,
	val categoryID: String? = null,
	val type: String? = null,
) : TrackingEvent {

	override val eventName = "Click Store Home Cart Best Rank"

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
