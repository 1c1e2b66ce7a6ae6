/*
 * Fetches one article by id from ApiServiceManager and returns it unchanged as an RxJava Single.
 */
package com.tortefen.android.article.remote

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.content.article.Article
import io.reactivex.Single

class ArticleLoader(private val apiServiceManager: ApiServiceManager) {

    fun loadArticle(articleId: String): Single<Article> =
        apiServiceManager.getArticle(articleId)
}
