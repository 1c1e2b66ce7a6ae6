package com.tortefen.network.model.content.article

import com.tortefen.network.model.rest.Paging

/**
 * 아티클 댓글 목록
 * @property total 전체 댓글 수
 * @property data 댓글 배열
 * @property paging 댓글 페이지 정보
 * */
data class ArticleComments (
    val __type__: String = "ArticleCommentList",
    val data : List<ArticleComment> = emptyList(),
    val paging : Paging? = null,
    val total : Int = 0
)
