/*
 * Event value wrapping the single Comment that was mentioned.
 */
package com.tortefen.android.feature.shared.events

import com.tortefen.network.model.content.comment.Comment

data class CommentMentioned(val comment: Comment)
