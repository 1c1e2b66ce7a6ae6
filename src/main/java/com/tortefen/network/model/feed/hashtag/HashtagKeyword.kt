/*
 * Nests a required HashtagData under a data field, with no default.
 */
package com.tortefen.network.model.feed.hashtag

data class HashtagKeyword(
    val data: HashtagData
)
