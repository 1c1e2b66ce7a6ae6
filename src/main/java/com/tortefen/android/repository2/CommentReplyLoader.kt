/*
 * Returns the Completable from ApiServiceManager.unlikeArticleComment for the given article and
 * comment ids.
 */
package com.tortefen.android.repository2

import com.tortefen.android.api.ApiServiceManager
import io.reactivex.Completable

class CommentReplyLoader(private val apiServiceManager: ApiServiceManager) {

    fun load(articleId: String, commentId: String): Completable {
        return apiServiceManager.unlikeArticleComment(articleId, commentId)
    }
}
