/*
 * Loads one page of styles from a URL and fills in each style's preview comments and the viewer's
 * flag, like and comment marks. Both repository lookups are queried once with the page's ids,
 * joined by the default comma-space separator, and their results are matched back by style id.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.mypage.StyleContents

class GetNextStyleListUseCase(
    private val apiServiceManager: ApiServiceManager,
    private val feedsRepository: FeedsRepository
) {
    suspend operator fun invoke(apiUrl: String): StyleContents {
        val contents = apiServiceManager.getStyleContentsPage(apiUrl)
        val ids = contents.data.joinToString { it.id }

        val comments = feedsRepository.getComments(ids)

        val myReactions = feedsRepository.getMyReactions(ids)

        val data = contents.data
        // Styles are changed in place, and a style missing from a lookup gets no comments and
        // false marks; a comment count of 0 and no entry both leave isCommented false.
        for (style in data) {
            style.previewComments = comments[style.id] ?: emptyList()
            style.isFlagged = myReactions.flagged[style.id] ?: false
            style.isLiked = myReactions.liked[style.id] ?: false
            style.isCommented = (myReactions.myCommentsCount[style.id] ?: 0) > 0
        }
        return contents.copy(
            data = data
        )
    }
}
