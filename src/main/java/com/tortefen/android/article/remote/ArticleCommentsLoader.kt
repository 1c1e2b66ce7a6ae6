/*
 * Fetches the first page of an article's comments from ApiServiceManager as an RxJava Single.
 */
package com.tortefen.android.article.remote

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.content.article.ArticleComments
import io.reactivex.Single

class ArticleCommentsLoader(private val apiServiceManager: ApiServiceManager) {

    /**
     * The page size is fixed at 30, and sort is passed through unchanged.
     */
    fun loadComments(articleId: String, sort: String): Single<ArticleComments> =
        apiServiceManager.getArticleCommentsPage(articleId, 30, sort)
}
