/*
 * Loads the next page of the following feed and adds extra data to each style on it. The
 * repository fetch is wrapped in three stages: preview comments first, then the user's reactions,
 * then out-link content ids. Each stage changes the same BaseStyle objects in place and passes the
 * same feed on. Nothing runs until the returned Single is subscribed.
 */
package com.tortefen.android.feature.feed.following.di

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.feed.following.FollowingFeeds
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.Single

class FollowingFeedLoader2(
    private val feedsRepository: FeedsRepository,
    private val apiServiceManager: ApiServiceManager
) {
    /**
     * Only BaseStyle data inside a FeedItem is set up; other items are left unchanged.
     */
    private fun initOutLinkContents(source: Single<FollowingFeeds>) =
        source.map { followingFeeds ->
            followingFeeds.items.forEach { item ->
                (item as? FeedItem)?.data?.let { (it as? BaseStyle)?.initOutLinkContentsId() }
            }

            // The copy holds the same items list, so the styles changed above are carried over.
            return@map followingFeeds.copy(items = followingFeeds.items)
        }

    private fun attachPreviewComments(source: Single<FollowingFeeds>) =
        source.flatMap { followingFeeds ->
            if (followingFeeds.items.isEmpty()) return@flatMap Single.just(followingFeeds)

            val styles: List<BaseStyle> =
                followingFeeds.items.filterIsInstance<FeedItem>()
                    .mapNotNull { it.data as? BaseStyle }
            // All style ids go into one request as a string joined with ", ", the joinToString
            // default.
            val styleIds = styles.joinToString(transform = { it.id })

            apiServiceManager.getOldGoodsJson(styleIds)
                .map { CommentPreview(it) }
                .onErrorReturnItem(CommentPreview())
                .map { styleIdToCommentPreview ->
                    styles.forEach { style ->
                        style.previewComments = styleIdToCommentPreview[style.id] ?: emptyList()
                    }

                    // The feed itself is returned, because only its styles were changed.
                    return@map followingFeeds
                }
        }

    private fun attachReactions(source: Single<FollowingFeeds>) =
        source.flatMap { followingFeeds ->
            if (followingFeeds.items.isEmpty()) return@flatMap Single.just(followingFeeds)

            val styles: List<BaseStyle> =
                followingFeeds.items.filterIsInstance<FeedItem>()
                    .mapNotNull { it.data as? BaseStyle }
            val styleIds = styles.joinToString(transform = { it.id })

            apiServiceManager.getStyleReactions(styleIds)
                .onErrorReturnItem(StyleReaction())
                .map { myReactions ->
                    styles.forEach { style ->
                        style.isLiked = myReactions.getLiked(style.id)
                        style.isCommented = myReactions.getCommented(style.id)
                        style.isFlagged = myReactions.getFlagged(style.id)
                    }

                    return@map followingFeeds
                }
        }

    fun loadNextPage(nextUrl: String): Single<FollowingFeeds> =
        feedsRepository.getNextFollowingFeeds(nextUrl)
            .onErrorReturnItem(FollowingFeeds())
            .let {
                // Each stage wraps the one before it, so previews are attached before reactions
                // and out-link ids come last.
                attachReactions(
                    attachPreviewComments(
                        it
                    )
                )
            }
            .let { initOutLinkContents(it) }
}
