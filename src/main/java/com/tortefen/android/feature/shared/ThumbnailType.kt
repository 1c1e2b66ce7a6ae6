/*
 * Three thumbnail kinds; NOT_SET is declared first, so its ordinal is 0.
 */
package com.tortefen.android.feature.shared

enum class ThumbnailType {
  NOT_SET, BLOG, THUMBNAIL
}
