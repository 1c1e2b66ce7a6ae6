/*
 * Records a tap on one of the uploader's latest styles on a detail screen, carrying only the style
 * ID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

data class ClickDetailUploadersLatestStyles(
    val styleId: String
) : TrackingEvent {
    override val eventName: String
        get() = "Click Detail Uploaders Latest Styles"

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Style ID" to styleId
        )
}
