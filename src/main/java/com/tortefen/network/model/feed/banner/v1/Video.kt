/*
 * Holds a banner video's string id and its URL.
 */
package com.tortefen.network.model.feed.banner.v1

data class Video(val id: String, val url: String)
