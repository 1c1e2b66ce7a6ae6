/*
 * Loads the following feed and adds extra data to it before callers get it. fetchFollowingFeeds
 * takes the repository's Single and replaces a load error with a default FollowingFeeds. It then
 * chains comment previews, the user's reactions and out-link content ids. The first two steps each
 * make one API call for all style ids in the feed. Their results are written straight onto the
 * BaseStyle objects in the list, so the items are mutated in place. A failed lookup is swallowed
 * with a default response, so the feed still emits.
 */
package com.tortefen.android.feature.feed.following.di

import com.google.gson.JsonObject
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.feed.following.FollowingFeeds
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.functions.Function
import io.reactivex.Single

class FollowingFeedLoader(
    private val feedsRepository: FeedsRepository,
    private val apiServiceManager: ApiServiceManager
) {

    /**
     * Calls initOutLinkContentsId on each style carried by a FeedItem; items of any other type are
     * left untouched.
     */
    private object OutLinkInitMapper : Function<FollowingFeeds, FollowingFeeds> {
        override fun apply(t: FollowingFeeds): FollowingFeeds {
            val items = t.items
            items.forEach { item ->
                if (item is FeedItem) {
                    val data = item.data
                    if (data is BaseStyle) {
                        data.initOutLinkContentsId()
                    }
                }
            }
            // The mutated list itself is passed to copy, so the returned feed shares its items
            // with the input.
            return t.copy(items = items)
        }
    }

    private object CommentPreviewMapper : Function<JsonObject, CommentPreview> {
        override fun apply(t: JsonObject): CommentPreview {
            return CommentPreview(t)
        }
    }

    private object CommentStyleIdSelector : (BaseStyle) -> CharSequence {
        override fun invoke(style: BaseStyle): CharSequence {
            return style.id
        }
    }

    private object ReactionStyleIdSelector : (BaseStyle) -> CharSequence {
        override fun invoke(style: BaseStyle): CharSequence {
            return style.id
        }
    }

    private fun initOutLinkContents(
        source: Single<FollowingFeeds>
    ): Single<FollowingFeeds> =
        source.map(OutLinkInitMapper)

    /**
     * Fetches previews for every style in a single request and stores each style's list on it; a
     * feed with no items skips the request.
     */
    private fun attachCommentPreviews(source: Single<FollowingFeeds>): Single<FollowingFeeds> {
        return source.flatMap { followingFeeds ->
            if (followingFeeds.items.isEmpty()) {
                Single.just(followingFeeds)
            } else {
                // joinToString uses Kotlin's default ", " separator, so styles with ids a and b
                // become "a, b".
                val joinedStyleIds = followingFeeds.items
                    .filterIsInstance(FeedItem::class.java)
                    .map { it.data }
                    .filterIsInstance(BaseStyle::class.java)
                    .joinToString(transform = CommentStyleIdSelector)
                // A failed request is replaced by a default CommentPreview, so the chain still
                // emits the feed.
                apiServiceManager.getOldGoodsJson(joinedStyleIds).map(CommentPreviewMapper)
                    .onErrorReturnItem(CommentPreview())
                    .map { styleIdToCommentPreview ->
                        followingFeeds.items
                            .filterIsInstance(FeedItem::class.java)
                            .map { it.data }
                            .filterIsInstance(BaseStyle::class.java)
                            .forEach {
                                // A style with no entry in the response gets an empty list instead
                                // of keeping an earlier value.
                                it.previewComments = styleIdToCommentPreview[it.id] ?: listOf()
                            }
                        followingFeeds
                    }
            }
        }
    }

    /**
     * Follows the attachCommentPreviews pattern but fills the like, comment and flag state from
     * one reactions request.
     */
    private fun attachReactions(source: Single<FollowingFeeds>): Single<FollowingFeeds> {
        return source.flatMap { followingFeeds ->
            if (followingFeeds.items.isEmpty()) {
                Single.just(followingFeeds)
            } else {
                val joinedStyleIds = followingFeeds.items
                    .filterIsInstance(FeedItem::class.java)
                    .map { it.data }
                    .filterIsInstance(BaseStyle::class.java)
                    .joinToString(transform = ReactionStyleIdSelector)
                apiServiceManager.getStyleReactions(joinedStyleIds)
                    .onErrorReturnItem(StyleReaction())
                    .map { myReactions ->
                        followingFeeds.items
                            .filterIsInstance(FeedItem::class.java)
                            .map { it.data }
                            .filterIsInstance(BaseStyle::class.java)
                            .forEach {
                                // Each flag is looked up by style id; when the request failed, the
                                // default StyleReaction answers these lookups.
                                it.isLiked = myReactions.getLiked(it.id)
                                it.isCommented = myReactions.getCommented(it.id)
                                it.isFlagged = myReactions.getFlagged(it.id)
                            }
                        followingFeeds
                    }
            }
        }
    }

    /**
     * Each step wraps the previous Single, so nothing runs until subscription; then the feed load,
     * the preview request and the reaction request run one after another.
     */
    fun fetchFollowingFeeds(): Single<FollowingFeeds> {
        return feedsRepository.getFollowingFeeds()
            .onErrorReturnItem(FollowingFeeds())
            .let(::attachCommentPreviews)
            .let(::attachReactions)
            .let(::initOutLinkContents)
    }
}
