package com.tortefen.network.model.content.article

/**
 * 아티클 답글 댓글 목록
 * @property total 전체 답글 수
 * @property data 답글 댓글 배열
 * */
data class ArticleReplyComments (
    val data : List<ArticleComment> = emptyList(),
    val total : Int = 0
)
