/*
 * Mutable holder for the ids that identify a comment result; each field is nullable and starts as
 * null.
 */
package com.tortefen.network.model.content.article

/**
 * 아티클 댓글 결과
 * */
class ArticleCommentResult {
    var id: String? = null
    var articleId: String? = null
    var moduleId: String? = null
}
