/*
 * Describes viewing the last collection; collectionID defaults to null and is the only entry
 * passed through filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

data class ViewLastCollection(
	val collectionID: String? = null,
) : TrackingEvent {

	override val eventName = "View Last Collection"

	override val parameters: Map<String, Any?>
		get() =
			filterNonNullValues(
				mapOf(
					"Collection ID" to collectionID,
				)
			)
}
