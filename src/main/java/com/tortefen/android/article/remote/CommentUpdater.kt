/*
 * Sends a comment JSON body for an existing comment on an article and returns the resulting
 * comment as a Single.
 */
package com.tortefen.android.article.remote

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.content.article.ArticleComment
import io.reactivex.Single

class CommentUpdater(private val apiServiceManager: ApiServiceManager) {

    /**
     * The request goes through replyArticleComment with both ids, and the JSON text becomes UTF-8
     * bytes.
     */
    fun updateComment(articleId: String, commentId: String, commentJsonString: String): Single<ArticleComment> =
        apiServiceManager.replyArticleComment(articleId, commentId, commentJsonString.toByteArray())
}
