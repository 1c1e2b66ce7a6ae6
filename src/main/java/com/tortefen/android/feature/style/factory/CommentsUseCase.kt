/*
 * Fetches comments for an id from FeedsRepository, grouped by string key. A null id throws
 * NullPointerException before any request is made.
 */
package com.tortefen.android.feature.style.factory

import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.content.comment.Comment

class CommentsUseCase(private val feedsRepository: FeedsRepository) {
    suspend fun fetchComments(id: String?): Map<String, List<Comment>> = feedsRepository.getComments(id!!)
}
