/*
 * Event value with one flag telling whether to show an empty screen.
 */
package com.tortefen.android.feature.shared.events

data class CommentListEmpty(val showEmptyScreen: Boolean)
