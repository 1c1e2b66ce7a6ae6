/*
 * Holds one review's like state and count, plus an optional style id.
 */
package com.tortefen.android.feature.upload.mvrx.shared

data class ReviewReactions(
    val id: Int,
    val isLiked: Boolean,
    val likeCount: Int,
    val styleId: Int? = null
)
