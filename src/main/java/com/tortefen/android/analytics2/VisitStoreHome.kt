/*
 * Marks a visit to store home, with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class VisitStoreHome : TrackingEvent {

	override val eventName = "Visit Store Home"

	override val parameters: Map<String, Any?>
		get() = mapOf()
}
