/*
 * Tracking event for replying to a comment. It sends the author, style and comment identifiers
 * along with the comment count.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * Here authorId is an Int, while ClickLikeComment takes its author ID as a String, so callers must
 * pass values of the matching type.
 */
internal data class ClickReplyToComment(
    private val authorId: Int?,
    private val styleId: String?,
    private val styleType: String?,
    private val commentId: String?,
    private val commentCount: Int?
) : TrackingEvent {

    override val eventName: String = "Click Reply To Comment"

    override val parameters: Map<String, Any?>?
        get() = filterNonNullValues(
            mapOf(
                "Author ID" to authorId,
                "Style ID" to styleId,
                "Style Type" to styleType,
                "Comment ID" to commentId,
                "Comment Count" to commentCount
            )
        )
}
