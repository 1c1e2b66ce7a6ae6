/*
 * Enumerates the one- and two-column feed layouts, each with a display label.
 */
package com.tortefen.android.feature.feed.hot

enum class FeedColumnType(val label: String) {
  ONE_COLUMN("1 column"),
  TWO_COLUMN("2 column"),
}
