/*
 * Loads question-and-answer feeds from the repository, either by sort key or by page id, and adds
 * the current user's reactions before returning them. Both public methods send the repository
 * result through withReactions. That method builds a comma-joined list of style ids, asks the
 * reactions use case for a reactions map, and returns a copy of the feed carrying that map.
 */
package com.tortefen.android.feature.feed.qna.usecase

import com.tortefen.android.feature.feed.qna.SortType
import com.tortefen.android.feature.style.factory.ReactionsUseCase
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.feed.StyleMyReactionsMap
import com.tortefen.network.model.feed.qna.QnaFeeds
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetQuestionFeedUseCase(private val feedsRepository: FeedsRepository,
                             private val getStyleReactionsMapUseCase: ReactionsUseCase) {
    suspend fun getQuestionFeed(sortType: SortType): QnaFeeds {
        return feedsRepository.getQnaFeeds(sortType.key)
            .withReactions()
    }

    suspend fun getQuestionFeedById(id: String): QnaFeeds {
        return feedsRepository.getQnaFeedsPage(id)
            .withReactions()
    }

    // Attaches the user's reactions for the feed's styles; falls back to an empty map on failure.
    suspend fun QnaFeeds.withReactions(): QnaFeeds {
        // Blank ids are dropped and the rest are sorted by numeric value with IdComparator, so ids
        // 10, 2 and 7 become "2,7,10".
        val ids = data?.filter { it.id.isNotBlank() }
            ?.map { it.id }?.sortedWith(IdComparator())?.joinToString(",")
        if (ids.isNullOrBlank()) return this

        val reactions = coroutineScope {
            async {
                try {
                    getStyleReactionsMapUseCase.fetchMyReactions(ids)
                } catch (e: Exception) {
                    StyleMyReactionsMap()
                }
            }
        }

        return this.copy(
            reactionsMap = reactions.await()
        )
    }
}
