/*
 * Marks a click on the like mission go button, with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickLikeMissionGoButton : TrackingEvent {

	override val eventName = "Click Like Mission Go Button"

	override val parameters: Map<String, Any?>
		get() = mapOf()
}
