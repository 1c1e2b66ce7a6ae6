/*
 * Describes a click on fashion feed contents; each read of parameters builds a new map of content
 * type, content ID and hashtag name and passes it through filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

data class ClickFashionFeedContents(
	val contentType: String,
	val contentId: Int,
	val hashtagName: String,
) : TrackingEvent {

	override val eventName = "Click Fashion Feed Contents"

	override val parameters: Map<String, Any?>
		get() = filterNonNullValues(
			mapOf(
				"Content Type" to contentType,
				"Content ID" to contentId,
				"Hashtag Name" to hashtagName
			)
		)
}
