/*
 * A shortcut that pairs a text with a separately given actualComment.
 */
package com.tortefen.android.feature.feed.comment

data class TextShortCut(val text: String, override val actualComment: String) : ShortCut
