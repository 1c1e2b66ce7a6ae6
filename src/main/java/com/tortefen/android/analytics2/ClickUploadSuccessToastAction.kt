/*
 * Describes a tap on the upload success toast's action; all three fields are nullable but have no
 * defaults, so each must be passed, even as null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

data class ClickUploadSuccessToastAction(
	val message: String?,
	val actionLabel: String?,
	val currentTab: String?,
) : TrackingEvent {

	override val eventName = "Click Upload Success Toast Action"

	override val parameters: Map<String, Any?>
		get() =
			filterNonNullValues(
				mapOf(
					"Message" to message,
					"Action Label" to actionLabel,
					"Current Tab" to currentTab,
				)
			)
}
