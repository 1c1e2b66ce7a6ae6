/*
 * One hot item under a hashtag; only the author fields may be null, and publishedAt carries no
 * time zone.
 */
package com.tortefen.network.model.feed.fashion

import org.joda.time.LocalDateTime

data class FashionHashtagHotItem(
        val authorId: String?,
        val authorNickname: String?,
        val pictureIds: List<Long>,
        val publishedAt: LocalDateTime,
        val styleId: Int
)
