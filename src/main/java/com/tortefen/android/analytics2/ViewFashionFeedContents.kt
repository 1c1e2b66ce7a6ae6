/*
 * Describes viewing fashion feed contents. Both fields are non-null, and contentId is sent as an
 * Int, with the same keys that ClickFashionFeedContents uses.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

data class ViewFashionFeedContents(
	val contentType: String,
	val contentId: Int,
	) : TrackingEvent {

	override val eventName = "View Fashion Feed Contents"

	override val parameters: Map<String, Any?>
		get() = filterNonNullValues(
			mapOf(
				"Content Type" to contentType,
				"Content ID" to contentId,
				)
		)
}
