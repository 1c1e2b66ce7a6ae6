/*
 * Event value with a single showLatest flag for a comment list change.
 */
package com.tortefen.android.feature.shared.events

data class CommentListChanged(val showLatest: Boolean)
