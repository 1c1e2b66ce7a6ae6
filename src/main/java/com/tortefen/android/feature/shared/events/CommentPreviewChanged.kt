/*
 * Event value holding a list of preview comments, or null.
 */
package com.tortefen.android.feature.shared.events

import com.tortefen.network.model.content.comment.Comment

data class CommentPreviewChanged(val commentArray: ArrayList<Comment>?)
