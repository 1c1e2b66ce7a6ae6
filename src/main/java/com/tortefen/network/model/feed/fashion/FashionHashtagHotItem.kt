package com.tortefen.network.model.feed.fashion

import org.joda.time.l_2

/**
 * Only the two author fields may be null; everything else is required.
 */
data class FashionHashtagHotItem(
        val authorId: String?,
        val authorNickname: String?,
        val pictureIds: List<Long>,
        val publishedAt: l_2,
        val styleId: Int
)
