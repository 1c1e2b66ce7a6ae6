/*
 * Loads one page of a user's styles, then adds preview comments and the caller's flag, like and
 * comment reactions to each style. The two lookups are best-effort: a failure in either yields
 * defaults, not an error. Only the next cursor is kept from the page's paging.
 */
package com.tortefen.android.feature.profile.factory

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.feed.StyleMyReactionsMap
import com.tortefen.network.model.mypage.StyleContents
import com.tortefen.network.model.rest.Paging

class GetUserStyleListUseCase(
        private val apiServiceManager: ApiServiceManager,
        private val feedsRepository: FeedsRepository
) {
    suspend fun invoke(userId: Int): StyleContents {
        val content = apiServiceManager.getStyleListPage(userId).let {
            StyleContents(
                    data = it.data,
                    total = it.total,
                    paging = Paging(next = it.paging?.next)
            )
        }

        // An empty page returns early, so neither feedsRepository lookup is made.
        if (content.data.isEmpty()) {
            return content
        }

        // Comma-separated ids of the fetched styles
        val styleIds = content.data.joinToString { it.id }

        // If this fails, every style gets an empty preview list instead of the whole load failing.
        val commentMap = try {
            feedsRepository.getComments(styleIds)
        } catch (e: Exception) {
            emptyMap()
        } // Ignore commentList Exception

        val myReactions = try {
            feedsRepository.getMyReactions(styleIds)
        } catch (e: Exception) {
            StyleMyReactionsMap()
        }  // Ignore myReactions Exception

        // onEach changes the fetched Style objects in place and copy reuses that list. For
        // example, a myCommentsCount of 2 gives isCommented true, while a missing id gives false.
        return content.copy(
                data = content.data.onEach { style ->
                    style.previewComments = commentMap[style.id] ?: emptyList()
                    style.isFlagged = myReactions.flagged[style.id] ?: false
                    style.isLiked = myReactions.liked[style.id] ?: false
                    style.isCommented = (myReactions.myCommentsCount[style.id] ?: 0) > 0
                }
        )
    }
}
