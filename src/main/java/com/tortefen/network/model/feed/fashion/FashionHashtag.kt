/*
 * Describes one hashtag and its hot items; every field must be supplied and none is nullable.
 */
package com.tortefen.network.model.feed.fashion

data class FashionHashtag(
        val hashtag: String,
        val hot: List<FashionHashtagHotItem>,
        val total: Int,
        val landingUrl: String,
        val isEvent: Boolean
)
