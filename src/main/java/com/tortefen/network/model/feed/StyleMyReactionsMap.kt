/*
 * Groups per-key flagged, liked and own-comment-count maps, each empty by default.
 */
package com.tortefen.network.model.feed

data class StyleMyReactionsMap(
    val flagged: Map<String, Boolean> = emptyMap(),
    val liked: Map<String, Boolean> = emptyMap(),
    val myCommentsCount: Map<String, Int> = emptyMap()
)
