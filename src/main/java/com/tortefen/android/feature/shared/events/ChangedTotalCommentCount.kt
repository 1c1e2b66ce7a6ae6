/*
 * Event value carrying a total comment count as a plain Int.
 */
package com.tortefen.android.feature.shared.events

data class ChangedTotalCommentCount(val count: Int)
