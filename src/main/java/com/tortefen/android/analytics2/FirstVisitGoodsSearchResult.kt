/*
 * Describes the first visit to goods search results. This is a plain class with private fields, so
 * equality is by identity, and only parameters exposes the keyword values.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

class FirstVisitGoodsSearchResult(
	private val keyword: String?,
	private val context: String?,
	private val previousKeyword: String?,
) : TrackingEvent {
	override val eventName = "First Visit Goods Search Result"

	override val parameters: Map<String, Any?>
		get() =
			filterNonNullValues(
				mapOf(
					"Keyword" to keyword,
					"Context" to context,
					"Previous Keyword" to previousKeyword,
				)
			)
}
