/*
 * Describes a click on goods in a carousel component. All three fields default to null, so a
 * caller can set any subset of them. Each read of parameters passes a new map through
 * filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

data class ClickGoodsInCarouselComponent(
	val componentId: String? = null,
	val currentScreen: String? = null,
	val contentId: String? = null,
) : TrackingEvent {

	override val eventName = "Click Goods In Carousel Component"

	override val parameters: Map<String, Any?>
		get() =
			filterNonNullValues(
				mapOf(
					"Component ID" to componentId,
					"Current Screen" to currentScreen,
					"Content ID" to contentId,
				)
			)
}
