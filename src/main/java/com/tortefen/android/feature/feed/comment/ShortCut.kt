/*
 * Common type for shortcuts; each one supplies the comment text it stands for.
 */
package com.tortefen.android.feature.feed.comment

interface ShortCut {

  val actualComment: String
}
