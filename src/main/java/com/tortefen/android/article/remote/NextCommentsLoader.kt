/*
 * Fetches a further page of article comments from a complete URL the caller supplies, not from an
 * article id.
 */
package com.tortefen.android.article.remote

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.content.article.ArticleComments
import io.reactivex.Single

class NextCommentsLoader(private val apiServiceManager: ApiServiceManager) {

    fun loadNextComments(nextUrl: String): Single<ArticleComments> =
        apiServiceManager.getArticleComments(nextUrl)
}
