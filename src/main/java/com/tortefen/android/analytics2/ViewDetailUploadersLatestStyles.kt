/*
 * Describes viewing an uploader's latest styles in detail; the non-null styleId goes into the map
 * directly, without filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

data class ViewDetailUploadersLatestStyles(
	val styleId: String,
	) : TrackingEvent {

	override val eventName = "View Detail Uploaders Latest Styles"

	override val parameters: Map<String, Any?>
		get() = mapOf(
			"Style ID" to styleId,
		)
}
