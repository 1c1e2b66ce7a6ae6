/*
 * Tracking event that records which upload option was chosen, sent under the "Upload Option" key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * option is required and non-null, so every caller must supply it.
 */
internal data class ClickUploadOption(
    private val option: String
) : TrackingEvent {

    override val eventName: String = "Click Upload Option"

    override val parameters: Map<String, Any?>?
        get() = filterNonNullValues(
            mapOf("Upload Option" to option)
        )
}
