/*
 * Loads one page of the hot feed, using the unpaged request when there is no cursor and the paged
 * one otherwise, then attaches extra data to every style. Ids from the main and recommended lists
 * are joined into comma-separated strings for three concurrent repository calls: comments, the
 * caller's reactions, and goods tags. Once all three finish, each style in both lists is copied
 * with the values keyed by its id.
 */
package com.tortefen.android.feature.feed.hot.usecase

import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.feed.StyleMyReactionsMap
import com.tortefen.network.model.feed.hot.HotFeeds
import com.tortefen.network.model.style.BaseStyle
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetHotFeedUseCase(
    private val feedsRepository: FeedsRepository,
) {
    suspend operator fun invoke(type: String, sort: String, cursor: String?): HotFeeds {
        val hotFeeds = if (cursor == null) {
            feedsRepository.getHotFeeds(type, sort)
        } else {
            feedsRepository.getHotFeedsPaged(type, sort, cursor)
        }

        // Recommended items are merged in so one batch of requests covers both lists; a null
        // recommended list adds nothing.
        val allStyles = hotFeeds.data + (hotFeeds.recommendedNews ?: emptyList())

        val styleIds = allStyles
            .filter { it.id.isNotBlank() }
            .map { it.id }
            .sortedBy { it.toInt() }
            .joinToString(",")

        // With no non-blank ids there is nothing to look up, so the feed is returned without extra
        // requests.
        if (styleIds.isBlank()) return hotFeeds

        val styleIdsWithGoods = allStyles
            .filter { it.goodsCount > 0 }
            .map { it.id }
            .sortedBy { it.toInt() }
            .joinToString(",")

        // Extra data is loaded in parallel; a failed request falls back to an empty result
        return coroutineScope {
            val commentsDeferred = async {
                try {
                    feedsRepository.getComments(styleIds)
                } catch (e: Exception) {
                    emptyMap()
                }
            }
            val myReactionsDeferred = async {
                try {
                    feedsRepository.getMyReactions(styleIds)
                } catch (e: Exception) {
                    StyleMyReactionsMap()
                }
            }
            val oldGoodsDeferred = async {
                // When no style has goods, the request is skipped and an empty map is used.
                if (styleIdsWithGoods.isNotBlank()) {
                    try {
                        feedsRepository.getOldGoodsMap(styleIdsWithGoods)
                    } catch (e: Exception) {
                        emptyMap()
                    }
                } else {
                    emptyMap()
                }
            }

            // Because each async catches its own exceptions, one failing call leaves the other two
            // running, and these awaits still return values.
            val comments = commentsDeferred.await()
            val myReactions = myReactionsDeferred.await()
            val oldGoodsTagsMap = oldGoodsDeferred.await()

            fun BaseStyle.enrich(): BaseStyle {
                val oldGoodsTags = oldGoodsTagsMap[id]
                val isFlagged = myReactions.flagged[id]
                // A missing liked entry becomes false, while a missing flagged entry stays null.
                val isLiked = myReactions.liked[id] ?: false
                val isCommented = (myReactions.myCommentsCount[id] ?: 0) > 0
                val commentGroup = comments[id]

                // The outlink, when present, gets the style's own id as its content id.
                return copy(
                    taggedGoods = oldGoodsTags,
                    isFlagged = isFlagged,
                    isLiked = isLiked,
                    isCommented = isCommented,
                    previewComments = commentGroup,
                    outlink = outlink?.copy(contentId = id),
                )
            }

            hotFeeds.copy(
                data = hotFeeds.data.map { it.enrich() },
                recommendedNews = hotFeeds.recommendedNews?.map { it.enrich() },
            )
        }
    }
}
