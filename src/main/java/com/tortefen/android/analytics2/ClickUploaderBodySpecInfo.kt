/*
 * Describes a body spec info click in the uploader; styleId is required, currentScreen may be
 * null, and both go through filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

data class ClickUploaderBodySpecInfo(
	val styleId: String,
	val currentScreen: String?,
) : TrackingEvent {

	override val eventName = "Click Uploader Body Spec Info"

	override val parameters: Map<String, Any?>
		get() = filterNonNullValues(
			mapOf(
				"Style ID" to styleId,
				"Current Screen" to currentScreen,
			)
		)
}
