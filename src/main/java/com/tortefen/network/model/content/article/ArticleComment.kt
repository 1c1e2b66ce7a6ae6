package com.tortefen.network.model.content.article

import com.google.gson.JsonArray
import com.tortefen.network.model.user.UserOverview
import org.joda.time.LocalDateTime

/**
 * 아티클 단일 댓글 정보
 * @property markup 댓글의 markup 내용
 * */
data class ArticleComment(
    val __type__: String = "ArticleComment",
    val id: String,
    val articleId: String,
    val author: UserOverview,
    val createdAt: LocalDateTime,
    val likeCount: Int = 0,
    val isLiked: Boolean = false,
    val markup: JsonArray,
    val reply: ArticleReplyComments? = null,
    val parentId: String? = null
)
