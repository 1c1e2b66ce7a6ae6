/*
 * Sort orders for the feed, each with a request key and labels; label always returns the Korean
 * label.
 */
package com.tortefen.android.feature.feed.qna

enum class SortType(val key: String, private val koreanLabel: String, private val localLabel: String, private val englishLabel: String) {
    NEWEST("new", "최신순", "최신순", "Newest"),
    HOTTEST("hot", "인기순", "인기순", "Popular");

    val label: String
        get() = koreanLabel
}
