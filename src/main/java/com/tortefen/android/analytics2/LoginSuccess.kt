/*
 * Marks a successful login, with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class LoginSuccess : TrackingEvent {
	override val eventName = "Login Success"

	override val parameters: Map<String, Any?>
		get() = mapOf()
}
