/*
 * Fetches a daily-look page, then enriches its styles in two sequential steps: first reactions,
 * then comment previews. Both steps mutate the styles in place and pass the same DailyLookFeeds
 * instance on. A failed enrichment request falls back to an empty result, while a failure of the
 * page fetch itself still propagates.
 */
package com.tortefen.android.feature.feed.dailylook.factory

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.feed.dailylook.DailyLookFeeds
import io.reactivex.Single

class GetDailyLookWithReaction(
    private val apiServiceManager: ApiServiceManager
) {
    fun fetchDailyLook(url: String): Single<DailyLookFeeds> {
        return apiServiceManager.getDailyLookFeeds(url)
            .flatMap { feeds ->
                val styleIds = feeds.data
                    .sortedBy { it.id }
                    .joinToString { it.id.toString() }

                // Attach like, comment and flag states to each style
                if (styleIds.isNotBlank()) {
                    // Ids are sorted and joined with joinToString's default ", " separator, so ids
                    // 7 and 3 give "3, 7". The string is blank only when the page has no styles,
                    // and in that case no request is made.
                    apiServiceManager.getStyleReactions(styleIds)
                        .onErrorReturn { StyleReaction() }
                        .map { reactions ->
                            feeds.data.forEach { feed ->
                                feed.isLiked = reactions.getLiked(feed.id)
                                feed.isCommented = reactions.getCommented(feed.id)
                                feed.isFlagged = reactions.getFlagged(feed.id)
                            }
                            feeds
                        }
                } else {
                    Single.just(feeds)
                }
            }
            .flatMap { feeds ->
                val styleIds = feeds.data
                    .sortedBy { it.id }
                    .joinToString { it.id.toString() }

                // Attach comment previews to each style
                if (styleIds.isNotBlank()) {
                    // Here onErrorReturn comes after the CommentPreview wrapping, so an error
                    // while building the lookup also yields an empty preview. Styles missing from
                    // the lookup get an empty list.
                    apiServiceManager.getOldGoodsJson(styleIds)
                        .map { CommentPreview(it) }
                        .onErrorReturn { CommentPreview() }
                        .map { styleIdToCommentPreview ->
                            feeds.data.forEach { data ->
                                val comments = styleIdToCommentPreview[data.id] ?: emptyList()

                                data.previewComments = comments
                            }
                            feeds
                        }
                } else {
                    Single.just(feeds)
                }
            }
    }
}
