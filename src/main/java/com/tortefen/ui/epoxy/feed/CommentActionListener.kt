package com.tortefen.ui.epoxy.feed

import com.tortefen.network.model.content.comment.Comment

/**
 * Comment action listener for epoxy models
 */
interface CommentActionListener {
    /**
     * Each callback gets the full Comment the user acted on.
     */
    fun onLike(comment: Comment)
    fun onReport(comment: Comment)
    fun onDelete(comment: Comment)
}
