/*
 * Holds a style's reaction state; every field defaults to null, so any subset can be given.
 */
package app.review.model

import com.tortefen.network.model.content.comment.Comment

data class StyleReactions(
    val isLiked: Boolean? = null,
    val likeCount: Int? = null,
    val isFlagged: Boolean? = null,
    val commentsCount: Int? = null,
    val myCommentsCount: Int? = null,
    val previewComments: List<Comment>? = null,
)
