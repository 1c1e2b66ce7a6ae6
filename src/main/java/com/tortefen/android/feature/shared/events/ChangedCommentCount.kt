/*
 * Event value carrying a comment count already formatted as a String.
 */
package com.tortefen.android.feature.shared.events

data class ChangedCommentCount(val count: String)
