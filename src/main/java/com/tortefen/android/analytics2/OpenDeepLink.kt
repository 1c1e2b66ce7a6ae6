/*
 * Describes opening a deep link. Here eventName is a getter that returns the same constant on each
 * read, and the nullable deepLink is the single parameter.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

data class OpenDeepLink(
	val deepLink: String? = null,
) : TrackingEvent {
	override val eventName: String
		get() = "Open Deep Link"

	override val parameters: Map<String, Any?>
		get() = filterNonNullValues(
			mapOf(
				"Deep Link" to deepLink,
			)
		)
}
