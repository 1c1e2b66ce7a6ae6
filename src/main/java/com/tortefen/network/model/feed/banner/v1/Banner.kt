/*
 * Holds one banner: its colors as strings, its landing URL, its media, and an optional title and
 * subtitle.
 */
package com.tortefen.network.model.feed.banner.v1

data class Banner(
        val id: Long,
        val backgroundColor: String,
        val textColor: String,
        val landingUrl: String,
        val media: Media,
        val mainTitle: String?,
        val subTitle: String?
)
