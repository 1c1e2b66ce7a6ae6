/*
 * Marks a visit to the photo picker, with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class VisitPhotoPicker : TrackingEvent {

	override val eventName = "Visit Photo Picker"

	override val parameters: Map<String, Any?>
		get() = mapOf()
}
