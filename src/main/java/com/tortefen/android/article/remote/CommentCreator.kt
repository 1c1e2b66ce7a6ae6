/*
 * Posts a new comment on an article through ApiServiceManager and returns the created comment as a
 * Single.
 */
package com.tortefen.android.article.remote

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.content.article.ArticleComment
import io.reactivex.Single

class CommentCreator(private val apiServiceManager: ApiServiceManager) {

    /**
     * The JSON text is sent as raw bytes in Kotlin's default UTF-8 encoding.
     */
    fun createComment(articleId: String, commentJsonString: String): Single<ArticleComment> =
        apiServiceManager.writeArticleComment(articleId, commentJsonString.toByteArray())
}
