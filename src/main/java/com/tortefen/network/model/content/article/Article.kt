package com.tortefen.network.model.content.article

import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.user.UserOverview
import org.joda.time.LocalDateTime

/**
 * Counts default to 0 and other fields to null, so absent data reads as empty. The three
 * timestamps use type LocalDateTime.
 */
data class Article(
    val __type__: String = "Article",
    val id: String? = null,
    val author: UserOverview? = null,
    val commentCount: Int = 0,
    val createdAt: LocalDateTime? = null,
    val doneCount: Int = 0,
    val introImage: Picture? = null,
    val coverImage: Picture? = null,
    val introText: String? = null,
    val introVideo: Video? = null,
    val likeCount: Int = 0,
    val popularComments: List<ArticleComment>? = null,
    val publishedAt: LocalDateTime? = null,
    val shareCount: Int = 0,
    val status: String? = null,
    val updatedAt: LocalDateTime? = null,
    val viewCount: Int = 0
)
