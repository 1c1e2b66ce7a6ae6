/*
 * Describes a view of an uploader's body spec info for a style, together with the screen where it
 * was seen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * styleId is required and non-null. currentScreen may be null but has no default, so every caller
 * must pass it explicitly.
 */
data class ViewUploaderBodySpecInfo(
    private val styleId: String,
    private val currentScreen: String?
) : TrackingEvent {
    override val eventName: String = "View Uploader Body Spec Info"

    /**
     * This map is rebuilt on each read. Only the Current Screen entry can be null before
     * MapUtils.filterNonNullValues runs.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf(
                    "Style ID" to styleId,
                    "Current Screen" to currentScreen
                )
            )
        }
}
