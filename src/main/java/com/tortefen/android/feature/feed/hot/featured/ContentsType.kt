/*
 * Turns a label into a content type, giving ALL for null or unknown labels.
 */
package com.tortefen.android.feature.feed.hot.featured

enum class ContentsType(
    val label: String
) {
    ALL("all"),
    SALES("sales");

    companion object {
        fun fromLabel(label: String?): ContentsType = values().firstOrNull { it.label == label }
            ?: ALL
    }
}
