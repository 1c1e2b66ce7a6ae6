/*
 * Fetches one page of hot feeds by its next-page key and fills each style with preview comments,
 * the current user's reactions and tagged goods. Non-blank style ids are sorted numerically and
 * joined with commas to form the key for the comment and reaction requests. Ids of styles with a
 * positive goodsCount form a separate key for the goods request. The three requests run
 * concurrently, and each falls back to an empty result on exception, so one failed lookup leaves
 * those fields unset instead of failing the page.
 */
package com.tortefen.android.feature.feed.hot.usecase

import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.feed.StyleMyReactionsMap
import com.tortefen.network.model.feed.hot.HotFeeds
import com.tortefen.network.model.style.BaseStyle
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetNextHotFeedsStylesUseCase constructor(
    private val feedsRepository: FeedsRepository
) {
    suspend operator fun invoke(nextPageURL: String): HotFeeds {
        val hotFeeds = feedsRepository.getHotFeedsByKey(nextPageURL)
        val styleIds = hotFeeds.data
            .asSequence()
            .filter { it.id.isNotBlank() }
            .map { it.id }
            .sortedWith(StyleIdComparator())
            .joinToString(",")

        // When no style has a non-blank id, the page is returned unchanged and no further requests
        // are made.
        return if (styleIds.isBlank()) {
            hotFeeds
        } else {
            coroutineScope {
                val goodsStyleIds = hotFeeds.data
                    .asSequence()
                    .filter { it.goodsCount > 0 }
                    .map { it.id }
                    .sortedWith(GoodsStyleIdComparator())
                    .joinToString(",")

                val previewCommentsDeferred = async {
                    try {
                        feedsRepository.getComments(styleIds)
                    } catch (e: Exception) {
                        emptyMap()
                    }
                }

                val styleReactionsDeferred = async {
                    try {
                        feedsRepository.getMyReactions(styleIds)
                    } catch (e: Exception) {
                        StyleMyReactionsMap()
                    }
                }

                val goodsTagsDeferred = async {
                    // Skips the goods request when no style on the page has goods; for example,
                    // goodsCount values 0, 0, 0 give an empty key.
                    if (goodsStyleIds.isBlank()) {
                        emptyMap()
                    } else {
                        try {
                            feedsRepository.getOldGoodsMap(goodsStyleIds)
                        } catch (e: Exception) {
                            emptyMap()
                        }
                    }
                }

                val previewComments = previewCommentsDeferred.await()
                val styleReactions = styleReactionsDeferred.await()
                val goodsTags = goodsTagsDeferred.await()

                // Keeps the page's original order. A style missing from a map gets null comments,
                // flags and goods and isLiked false, and isCommented is true only for a comment
                // count above zero.
                val filledStyleList = hotFeeds.data.map { style ->
                    style.copy(
                        previewComments = previewComments[style.id],
                        isLiked = styleReactions.liked[style.id] ?: false,
                        isFlagged = styleReactions.flagged[style.id],
                        isCommented = (styleReactions.myCommentsCount[style.id] ?: 0) > 0,
                        taggedGoods = goodsTags[style.id]
                    )
                }

                hotFeeds.copy(
                    data = filledStyleList
                )
            }
        }
    }

    /**
     * Sorts styleIds in ascending order
     * */
    private class StyleIdComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            // Compares as integers, so "9" sorts before "10", unlike plain string order.
            return o1.toInt().compareTo(o2.toInt())
        }
    }

    /**
     * Sorts styleIds in ascending order
     * */
    private class GoodsStyleIdComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            return o1.toInt().compareTo(o2.toInt())
        }
    }
}
