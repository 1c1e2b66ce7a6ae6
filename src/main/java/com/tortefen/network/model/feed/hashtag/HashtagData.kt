/*
 * Wraps a single required hashtag string, which has no default.
 */
package com.tortefen.network.model.feed.hashtag

data class HashtagData(
    val hashtag: String
)
