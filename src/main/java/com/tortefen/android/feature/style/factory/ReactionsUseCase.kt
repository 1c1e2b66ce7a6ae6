/*
 * Loads the current user's reactions for an id from FeedsRepository. A null id throws
 * NullPointerException before the call.
 */
package com.tortefen.android.feature.style.factory

import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.feed.StyleMyReactionsMap

class ReactionsUseCase(private val feedsRepository: FeedsRepository) {
    suspend fun fetchMyReactions(id: String?): StyleMyReactionsMap = feedsRepository.getMyReactions(id!!)
}
