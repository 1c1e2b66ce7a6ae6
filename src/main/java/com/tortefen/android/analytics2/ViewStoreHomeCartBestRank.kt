/*
 * Marks a view of the store home cart best rank, with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewStoreHomeCartBestRank : TrackingEvent {

	override val eventName = "View Store Home Cart Best Rank"

	override val parameters: Map<String, Any?>
		get() = mapOf()
}
