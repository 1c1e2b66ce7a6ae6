/*
 * Returns the Completable from ApiServiceManager.likeArticleComment for the given article and
 * comment ids.
 */
package com.tortefen.android.repository2

import com.tortefen.android.api.ApiServiceManager
import io.reactivex.Completable

class ArticleCommentLoader(private val apiServiceManager: ApiServiceManager) {

    fun load(articleId: String, commentId: String): Completable {
        return apiServiceManager.likeArticleComment(articleId, commentId)
    }
}
