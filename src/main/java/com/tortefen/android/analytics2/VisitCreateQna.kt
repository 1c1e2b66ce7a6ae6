/*
 * Marks a visit to create Qna, with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class VisitCreateQna : TrackingEvent {

	override val eventName = "Visit Create Qna"

	override val parameters: Map<String, Any?>
		get() = mapOf()
}
