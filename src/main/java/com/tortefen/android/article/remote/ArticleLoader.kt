package com.tortefen.android.article.remote

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.content.article.Article
import io.reactivex.Single
import io.reactivex.functions.Function

class ArticleLoader(private val apiServiceManager: ApiServiceManager) {

    fun loadArticle(articleId: String): Single<Article> =
        apiServiceManager.getArticle(articleId)
            .onErrorReturn(ArticleErrorFallback)

    /**
     * Turns any Throwable into a default-constructed Article, so the error itself is discarded.
     */
    private object ArticleErrorFallback : Function<Throwable, Article> {
        override fun apply(throwable: Throwable): Article {
            return Article()
        }
    }
}
