/*
 * Immutable record of one article section in which only id is required; goods, link, media,
 * source, text and title all default to null, so any combination may be absent, and mediaType is a
 * plain string kept separately from media.
 */
package com.tortefen.network.model.content.article

import com.tortefen.network.model.media.Media
import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class ArticleSection(
        val __type__: String = "ArticleSection",
        val id : String,
        val goods: List<GoodsOverviewContent>? = null,
        val linkTitle: String? = null,
        val linkUrl: String? = null,
        val media: Media? = null,
        val mediaType: String? = null,
        val sourceTitle: String? = null,
        val sourceUrl: String? = null,
        val text: String? = null,
        val title: String? = null
)
