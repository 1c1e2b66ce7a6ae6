/*
 * A shortcut whose actualComment defaults to the emoji itself.
 */
package com.tortefen.android.feature.feed.comment

data class EmojiShortCut(
  val emoji: String,
  override val actualComment: String = emoji) : ShortCut
