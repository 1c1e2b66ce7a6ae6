/*
 * Describes a brand style list click as a TrackingEvent; each read of parameters builds a new map
 * holding the style ID and position.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

data class ClickBrandStyleList(
	val styleId: String,
	val position: Int,
) : TrackingEvent {

	override val eventName = "Click Brand Style List"

	override val parameters: Map<String, Any?>
		get() = filterNonNullValues(
			mapOf(
				"Style ID" to styleId,
				"Position" to position
			)
		)
}
