/*
 * Describes the creation of a comment, with optional style and screen details and a flag for
 * replies.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * The four strings default to null. isReply defaults to false, so a caller that omits it reports a
 * top-level comment.
 */
data class CreateComment(
    private val styleType: String? = null,
    private val styleID: String? = null,
    private val currentScreen: String? = null,
    private val previousScreen: String? = null,
    private val isReply: Boolean = false
) : TrackingEvent {
    override val eventName: String = "Create Comment"

    /**
     * This map is rebuilt on each read. Is Reply is a non-null Boolean, so it always reaches
     * filterNonNullValues, while any of the four string entries may be null.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf(
                    "Style Type" to styleType,
                    "Style ID" to styleID,
                    "Current Screen" to currentScreen,
                    "Previous Screen" to previousScreen,
                    "Is Reply" to isReply
                )
            )
        }
}
