/*
 * Tracking event for liking a comment. Its parameters carry style, comment and author identifiers,
 * the current like count and an info flag.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * The constructor has no defaults, so every caller passes all six values, using null where one is
 * unknown.
 */
internal data class ClickLikeComment(
    private val styleId: String?,
    private val styleType: String?,
    private val currentCommentLikeCount: Int?,
    private val isInfo: Boolean?,
    private val commentId: String?,
    private val authorId: String?
) : TrackingEvent {

    override val eventName: String = "Click Like Comment"

    /**
     * A fresh six-key map is built on every read and passed through filterNonNullValues; isInfo is
     * sent under the key "Is Info Comment Intexp6".
     */
    override val parameters: Map<String, Any?>?
        get() = filterNonNullValues(
            mapOf(
                "Style ID" to styleId,
                "Style Type" to styleType,
                "Current Comment Like Count" to currentCommentLikeCount,
                "Is Info Comment Intexp6" to isInfo,
                "Comment ID" to commentId,
                "Author ID" to authorId
            )
        )
}
