/*
 * An optional hashtag with a description; both default to null.
 */
package com.tortefen.network.model.feed.hashtag

data class HashtagKeywordEvent(
    val description: String? = null,
    val hashtag: String? = null
)
