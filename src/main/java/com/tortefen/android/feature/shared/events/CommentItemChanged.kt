/*
 * Event value flagging whether a comment was added, and if it is a reply (false by default).
 */
package com.tortefen.android.feature.shared.events

data class CommentItemChanged(val isAdded: Boolean, val isReply: Boolean = false)
