/*
 * Holds and updates the following feed screen's state: the feed item list, the paging url, and the
 * trending brands, users and hashtags taken from list items in the feed. The first page comes from
 * loadFollowingFeeds. Later pages come from loadNextPage, which runs only after the first page
 * succeeded and while a next url exists. The like and follow toggles send a request and change the
 * state optimistically while it runs, then put back the item they captured if it fails.
 * observeEvents applies brand, user and style changes from app-wide streams through private update
 * helpers, and disposeEvents clears those subscriptions, so the two are called as a pair.
 */
package com.tortefen.android.feature.feed.following

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.feed.following.di.FollowingFeedLoader
import com.tortefen.android.feature.feed.following.di.FollowingFeedLoader2
import com.tortefen.android.feature.follows.FollowBrandUseCase
import com.tortefen.android.feature.follows.FollowUser
import com.tortefen.android.feature.follows.UnfollowBrandUseCase
import com.tortefen.android.feature.follows.UnfollowUserUseCase
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.StyleRemovalUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.repository.MeRepository
import com.tortefen.common.util.replaceWhere
import com.tortefen.network.model.KUser
import com.tortefen.network.model.component.HashtagItem
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.component.feed.ListFeedItem
import com.tortefen.network.model.component.feed.RecommendedUserFeedItem
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Every state change goes through a Mavericks reducer, either setState or execute on an Rx source.
 * execute gives the reducer Loading first, then Success or Fail. feedRepository may be null, and
 * then the refresh signal after a first-page load is simply not sent.
 */
class FollowingFeedViewModel(
    initialState: FollowingFeedState,
    private val feedRepository: MeRepository?,
    private val getFollowingFeedsUseCase: FollowingFeedLoader,
    private val getNextFollowingFeedsUseCase: FollowingFeedLoader2,
    private val likeStyleUseCase: LikeStyleUseCase,
    private val unlikeStyleUseCase: UnlikeStyleUseCase,
    private val followBrandUseCase: FollowBrandUseCase,
    private val unfollowBrandUseCase: UnfollowBrandUseCase,
    private val followUserUseCase: FollowUser,
    private val unfollowUserUseCase: UnfollowUserUseCase,
    private val deleteStyleUseCase: DeleteStyleUseCase,
    private val rewardClickingReviewGoodsTagUseCase: StyleRemovalUseCase,
) : MvRxViewModel<FollowingFeedState>(initialState) {

    /**
     * Unless force is true, nothing is fetched when fetchRequest.shouldLoad is false. A pull to
     * refresh can pass force to reload even after an earlier success.
     */
    fun loadFollowingFeeds(force: Boolean = false) = withState { state ->
        if (!force && !state.fetchRequest.shouldLoad) return@withState

        // The reducer stores the Async in fetchRequest on every emission. The lists are rebuilt
        // only when result() yields the page, and otherwise only fetchRequest changes.
        getFollowingFeedsUseCase.fetchFollowingFeeds()
            .execute { result ->
                result()?.let { followingFeeds ->
                    feedRepository?.userRefresh?.onNext(Unit)
                    // Components that are not FeedItem are dropped here. The trending lists below
                    // are still read from the raw page items, but their helpers keep only FeedItem
                    // as well.
                    val newList = followingFeeds.items.filterIsInstance<FeedItem>().map { feedItem ->
                        val data = feedItem.data
                        // Only styles carry preview comments. Other item data is kept as it is.
                        if (data is BaseStyle) {
                            feedItem.copy(
                                data = data.copy(
                                    previewComments = data.previewComments?.filter {
                                        // A comment is kept unless the app's blocked-user map
                                        // holds its author id. A null map keeps every comment, and
                                        // a null previewComments list stays null.
                                        TorteFenApp.getInstance().blockedUsers?.containsKey(it.authorId) != true
                                    }
                                )
                            )
                        } else {
                            feedItem
                        }
                    }
                    // The first page replaces the whole feed and all three trending lists. A null
                    // paging or next value stores a null nextUrl, which makes loadNextPage stop.
                    copy(
                        fetchRequest = result,
                        nextUrl = followingFeeds.paging?.next,
                        followingFeeds = newList,
                        trendingBrands = followingFeeds.items.brands(),
                        trendingUsers = followingFeeds.items.users(),
                        followingHashtags = followingFeeds.items.hashtags()
                    )
                } ?: copy(fetchRequest = result)
            }
    }

    /**
     * fetch next feeds
     */
    fun loadNextPage() = withState { state ->
        if (state.fetchNextRequest is Loading || state.fetchRequest !is Success || state.nextUrl == null) {
            // There are three guards. A page already loading is not requested twice. No page is
            // appended before the first page has succeeded. A null nextUrl means the last page has
            // been reached.
            return@withState
        }

        // state.nextUrl is read from the snapshot taken at call time. The reducer below works on
        // the state current at each emission, so changes made meanwhile are kept.
        getNextFollowingFeedsUseCase.loadNextPage(state.nextUrl)
            .execute { result ->
                result()?.let { followingFeeds ->
                    val newFeeds = followingFeeds.items.filterIsInstance<FeedItem>().map { feedItem ->
                        val data = feedItem.data
                        // This is the same blocked-author filtering of preview comments as on the
                        // first page. Each page is filtered when it arrives, so items already in
                        // the list are not filtered again.
                        if (data is BaseStyle) {
                            feedItem.copy(
                                data = data.copy(
                                    previewComments = data.previewComments?.filter {
                                        TorteFenApp.getInstance().blockedUsers?.containsKey(it.authorId) != true
                                    }
                                )
                            )
                        } else {
                            feedItem
                        }
                    }
                    // New items are appended. Trending brands and users from the new page are added
                    // after the current ones, dropping repeats by id. Hashtags are rebuilt from the
                    // whole accumulated list, and distinct() drops repeats by equality.
                    val newList = this.followingFeeds + newFeeds
                    // trendingBrands and trendingUsers here are the current state's lists. For
                    // example, current brands [a, b] plus a page with [b, c] give [a, b, c], and
                    // the first b is kept.
                    copy(
                        fetchNextRequest = result,
                        nextUrl = followingFeeds.paging?.next,
                        followingFeeds = newList,
                        trendingBrands = (trendingBrands + newFeeds.brands()).distinctBy { it.id },
                        trendingUsers = (trendingUsers + newFeeds.users()).distinctBy { it.id },
                        followingHashtags = newList.hashtags()
                    )
                } ?: copy(fetchNextRequest = result)
            }
    }

    /**
     * The item is looked up in the call-time snapshot. Its copy with the new isCollected then
     * replaces every item whose style id matches. Nothing happens if no style has that id.
     */
    fun updateStyleCollected(styleId: String, isCollected: Boolean) = withState { state ->
        state.followingFeeds.firstOrNull { (it.data as? BaseStyle)?.id == styleId }?.let { feedItem ->
            val data = feedItem.data
            setState {
                copy(
                    followingFeeds = followingFeeds.replaceWhere(
                        feedItem.copy(
                            data = if (data is BaseStyle) data.copy(isCollected = isCollected) else data
                        )
                    ) { item ->
                        (item.data as? BaseStyle)?.id == styleId
                    }
                )
            }
        }
    }

    /**
     * The menu's flag change, kept on the style in the feed like updateStyleCollected.
     */
    fun setStyleFlagged(styleId: String, isFlagged: Boolean) = withState { state ->
        state.followingFeeds.firstOrNull { (it.data as? BaseStyle)?.id == styleId }?.let { feedItem ->
            val data = feedItem.data
            // This follows updateStyleCollected step for step, changing only isFlagged. Non-style
            // data is left untouched, although the lookup already ensures a style.
            setState {
                copy(
                    followingFeeds = followingFeeds.replaceWhere(
                        feedItem.copy(data = if (data is BaseStyle) data.copy(isFlagged = isFlagged) else data)
                    ) { item -> (item.data as? BaseStyle)?.id == styleId }
                )
            }
        }
    }

    /**
     * A blank id returns before any state is read or any request is sent.
     */
    fun toggleStyleLike(styleId: String) {
        if (styleId.isBlank()) return
        withState { state ->
            val feedItem = state.followingFeeds.firstOrNull {
                (it.data as? BaseStyle)?.id == styleId
            } ?: return@withState
            // Both the lookup and this cast must succeed. Otherwise no like or unlike request is
            // sent.
            val style = (feedItem.data as? BaseStyle) ?: return@withState

            // The current isLiked decides the direction. A liked style is unliked and an unliked
            // one is liked.
            val observer = (if (style.isLiked) {
                unlikeStyleUseCase.unlikeStyle(style)
            } else {
                likeStyleUseCase.likeStyle(style)
            })

            // While the request runs, the like is flipped optimistically. On failure, the item
            // captured before the call is put back. Success keeps the optimistic value. For
            // example, a liked style with likeCount 5 shows 4 and unliked while loading, then
            // returns to 5 and liked if the request fails.
            observer.execute {
                when (it) {
                    is Loading -> {
                        copy(
                            followingFeeds = followingFeeds.replaceWhere(
                                feedItem.withLikeState(!style.isLiked)
                            ) { item ->
                                (item.data as? BaseStyle)?.id == styleId
                            }
                        )
                    }
                    is Fail -> {
                        // Restoring the captured feedItem also undoes any change made to that item
                        // by another path while the request ran.
                        copy(
                            followingFeeds = followingFeeds.replaceWhere(
                                feedItem
                            ) { item ->
                                (item.data as? BaseStyle)?.id == styleId
                            }
                        )
                    }
                    else -> {
                        // Success and other states leave the state as it is, because Loading
                        // already applied the change.
                        this
                    }
                }
            }
        }
    }

    /**
     * The brand is taken from trendingBrands with findLast. A brand that is not in that list
     * cannot be toggled from here.
     */
    fun toggleBrandFollow(brandId: String) = withState { state ->
        val brand = state.trendingBrands.findLast { it.id == brandId } ?: return@withState

        // unfollowBrand takes the id while follow takes the whole brand. toSingleDefault then
        // turns either completion into a value, so execute can report Success.
        val observer = (if (brand.isFollowing) {
            unfollowBrandUseCase.unfollowBrand(brandId)
        } else {
            followBrandUseCase.follow(brand)
        }).toSingleDefault(!brand.isFollowing)
        observer.execute {
            when (it) {
                is Loading -> {
                    // The follow state flips optimistically. followerCount rises by one on follow
                    // and falls by one on unfollow, but never below 0. For example, unfollowing at
                    // a count of 0 stays at 0.
                    copy(
                        trendingBrands = trendingBrands.replaceWhere(
                            brand.copy(
                                followerCount = if (!brand.isFollowing) brand.followerCount + 1 else (brand.followerCount - 1).coerceAtLeast(0),
                                isFollowing = !brand.isFollowing
                            )
                        ) { item ->
                            item.id == brandId
                        }
                    )
                }
                is Fail -> {
                    // On failure the brand captured before the call is written back with its
                    // original count and follow state.
                    copy(
                        trendingBrands = trendingBrands.replaceWhere(
                            brand.copy(
                                followerCount = brand.followerCount,
                                isFollowing = brand.isFollowing
                            )
                        ) { item ->
                            item.id == brandId
                        }
                    )
                }
                else -> {
                    this
                }
            }
        }
    }

    /**
     * Only recommended-user feed items are searched here. Trending users are toggled through
     * toggleUserFollowInList.
     */
    fun toggleUserFollow(userId: Int) = withState { state ->
        val feedItem = state.followingFeeds.firstOrNull {
            (it.data as? RecommendedUserFeedItem)?.author?.id == userId
        } ?: return@withState

        val data = (feedItem.data as? RecommendedUserFeedItem) ?: return@withState
        val user = data.author ?: return@withState
        // A null isFollowedByMe gives no direction to toggle, so no request is sent.
        val isFollowed = user.isFollowedByMe ?: return@withState
        (if (isFollowed) {
            unfollowUserUseCase.unfollow(user.id)
        } else {
            followUserUseCase.follow(user)
        }).toSingleDefault(!isFollowed)
            .execute {
                when (it) {
                    is Loading -> {
                        // This reducer rebuilds from state.followingFeeds, the snapshot from when
                        // the call was made, not from the state passed to the reducer. The author
                        // flips optimistically, and a null followersCount stays null.
                        copy(
                            followingFeeds = state.followingFeeds.replaceWhere(
                                feedItem.copy(
                                    data = data.copy(
                                        author = user.copy(
                                            followersCount = if (!isFollowed) {
                                                user.followersCount?.plus(1)
                                            } else {
                                                user.followersCount?.minus(1)?.coerceAtLeast(0)
                                            },
                                            isFollowedByMe = !isFollowed
                                        )
                                    )
                                )
                            ) { item ->
                                (item.data as? RecommendedUserFeedItem)?.author?.id == userId
                            }
                        )
                    }
                    is Fail -> {
                        // On failure the author gets back the follower count and follow state
                        // captured before the call.
                        copy(
                            followingFeeds = state.followingFeeds.replaceWhere(
                                feedItem.copy(
                                    data = data.copy(
                                        author = user.copy(
                                            followersCount = user.followersCount,
                                            isFollowedByMe = isFollowed
                                        )
                                    )
                                )
                            ) { item ->
                                (item.data as? RecommendedUserFeedItem)?.author?.id == userId
                            }
                        )
                    }
                    else -> {
                        this
                    }
                }
            }
    }

    /**
     * The style is removed only when the delete succeeds. Every feed item with that style id is
     * filtered out. Loading and failure leave the feed as it is.
     */
    fun deleteStyle(styleId: String) {
        deleteStyleUseCase.deleteStyle(styleId)
            .execute {
                if (it is Success) {
                    copy(
                        followingFeeds = followingFeeds.filter { feedItem ->
                            (feedItem.data as? BaseStyle)?.id != styleId
                        }
                    )
                } else {
                    this
                }
            }
    }

    /**
     * The call is subscribed and its result is ignored, and the state is not changed.
     */
    fun rewardReviewClick(styleId: String) {
        rewardClickingReviewGoodsTagUseCase.remove(styleId).subscribe()
    }

    /**
     * This sets isLiked and shifts likeCount by one in that direction, never below 0. Data that is
     * not a style is returned unchanged.
     */
    private fun FeedItem.withLikeState(isLiked: Boolean): FeedItem {
        return copy(
            data = (data as? BaseStyle)?.run {
                copy(
                    isLiked = isLiked,
                    likeCount = if (isLiked) likeCount + 1 else (likeCount - 1).coerceAtLeast(0)
                )
            } ?: data
        )
    }

    /**
     * The matching comment is removed from the preview list and commentCount drops by one whether
     * or not such a preview comment exists. A null commentId removes only comments whose id is
     * null.
     */
    fun removeComment(styleId: String, commentId: String?) = withState { state ->
        state.followingFeeds.firstOrNull { (it.data as? BaseStyle)?.id == styleId }?.let { feedItem ->
            val data = feedItem.data
            setState {
                copy(
                    followingFeeds = followingFeeds.replaceWhere(
                        feedItem.copy(
                            data = if (data is BaseStyle) {
                                data.copy(
                                    previewComments = data.previewComments?.filterNot { it.id == commentId },
                                    commentCount = data.commentCount - 1
                                )
                            } else {
                                data
                            }
                        )
                    ) { item ->
                        (item.data as? BaseStyle)?.id == styleId
                    }
                )
            }
        }
    }

    /**
     * No request is sent here. takeIf skips a style whose isLiked already matches, so after this
     * screen's own optimistic toggle the count is not shifted a second time.
     */
    private fun updateStyleLikeState(styleId: String, isLiked: Boolean) = withState { state ->
        state.followingFeeds.firstOrNull { (it.data as? BaseStyle)?.id == styleId }?.let { feedItem ->
            (feedItem.data as? BaseStyle)?.takeIf { it.isLiked != isLiked }?.let {
                setState {
                    copy(
                        followingFeeds = state.followingFeeds.replaceWhere(feedItem.withLikeState(isLiked)) { item ->
                            (item.data as? BaseStyle)?.id == styleId
                        }
                    )
                }
            }
        }
    }

    /**
     * As with likes, an event for a brand already in the target state does nothing. The count
     * moves by one and is floored at 0.
     */
    private fun updateBrandFollow(brandId: String, isFollowed: Boolean) = withState { state ->
        state.trendingBrands.findLast { it.id == brandId }?.takeIf { it.isFollowing != isFollowed }?.let {
            setState {
                copy(
                    trendingBrands = trendingBrands.replaceWhere(
                        it.copy(
                            followerCount = (if (isFollowed) it.followerCount + 1 else (it.followerCount - 1).coerceAtLeast(0)),
                            isFollowing = isFollowed
                        )
                    ) { brand ->
                        brand.id == brandId
                    }
                )
            }
        }
    }

    /**
     * A null isFollowedByMe counts as different from either target. In that case the flag is set,
     * and a null followersCount stays null.
     */
    private fun updateUserFollow(userId: Int, isFollowed: Boolean) = withState { state ->
        state.trendingUsers.findLast { it.id == userId }?.takeIf { it.isFollowedByMe != isFollowed }?.let {
            setState {
                copy(
                    trendingUsers = trendingUsers.replaceWhere(
                        it.copy(
                            followersCount = if (isFollowed) {
                                it.followersCount?.plus(1)
                            } else {
                                it.followersCount?.minus(1)?.coerceAtLeast(0)
                            },
                            isFollowedByMe = isFollowed
                        )
                    ) { user ->
                        user.id == userId
                    }
                )
            }
        }
    }

    /**
     * This works like toggleUserFollow but on trendingUsers. It finds the user with findLast,
     * sends the request and flips the user optimistically. On failure it writes back the user
     * captured before the call.
     */
    fun toggleUserFollowInList(userId: Int) = withState { state ->
        val user = state.trendingUsers.findLast { it.id == userId } ?: return@withState
        val isFollowed = user.isFollowedByMe ?: return@withState
        (if (isFollowed) {
            unfollowUserUseCase.unfollow(user.id)
        } else {
            followUserUseCase.follow(user)
        }).toSingleDefault(!isFollowed)
            .execute {
                when (it) {
                    is Loading -> {
                        copy(
                            trendingUsers = trendingUsers.replaceWhere(
                                user.copy(
                                    followersCount = if (!isFollowed) {
                                        user.followersCount?.plus(1)
                                    } else {
                                        user.followersCount?.minus(1)?.coerceAtLeast(0)
                                    },
                                    isFollowedByMe = !isFollowed
                                )
                            ) { item ->
                                item.id == userId
                            }
                        )
                    }
                    is Fail -> {
                        copy(
                            trendingUsers = trendingUsers.replaceWhere(
                                user.copy(
                                    followersCount = user.followersCount,
                                    isFollowedByMe = isFollowed
                                )
                            ) { item ->
                                item.id == userId
                            }
                        )
                    }
                    else -> {
                        this
                    }
                }
            }
    }

    /**
     * Each of feedItem, data and author must be non-null, and the follow state must differ from
     * the target. Otherwise nothing changes.
     */
    private fun updateRecommendedUserFollow(userId: Int, isFollowed: Boolean) = withState { state ->
        val feedItem = state.followingFeeds.firstOrNull {
            (it.data as? RecommendedUserFeedItem)?.author?.id == userId
        }

        val data = (feedItem?.data as? RecommendedUserFeedItem)
        val user = data?.author

        if (feedItem != null && data != null && user != null && user.isFollowedByMe != isFollowed) {
            setState {
                copy(
                    followingFeeds = state.followingFeeds.replaceWhere(
                        feedItem.copy(
                            data = data.copy(
                                author = user.copy(
                                    followersCount = (if (isFollowed) {
                                        user.followersCount?.plus(1)
                                    } else {
                                        user.followersCount?.minus(1)?.coerceAtLeast(0)
                                    }),
                                    isFollowedByMe = isFollowed
                                )
                            )
                        )
                    ) {
                        (it.data as? RecommendedUserFeedItem)?.author?.id == userId
                    }
                )
            }
        }
    }

    /**
     * clear() in disposeEvents empties this container without disposing it. observeEvents can
     * therefore subscribe again later. Calling observeEvents twice without clearing adds a second
     * set of subscriptions.
     */
    val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    fun observeEvents() {
        // These app-wide events keep this screen in step with follows and likes made elsewhere.
        // The update* helpers below change local state only and send no request, and skip an item
        // already in that state, as after this screen's own toggle.
        compositeDisposable += Brand.event.subscribeBy {
            when (it) {
                is Brand.Event.BrandFollowed -> updateBrandFollow(it.brand.id, true)
                is Brand.Event.BrandUnfollowed -> updateBrandFollow(it.brandId, false)
                else -> Unit
            }
        }
        // A user follow event updates both places a user can appear, the trending list and
        // recommended-user feed items. Each update skips a user already in that state.
        compositeDisposable += KUser.event.subscribeBy {
            when (it) {
                is KUser.Event.UserFollowed -> {
                    updateUserFollow(userId = it.user.id, isFollowed = true)
                    updateRecommendedUserFollow(userId = it.user.id, isFollowed = true)
                }
                is KUser.Event.UserUnfollowed -> {
                    updateUserFollow(userId = it.userId, isFollowed = false)
                    updateRecommendedUserFollow(userId = it.userId, isFollowed = false)
                }
            }
        }
        // A like change reported from a web view goes through the same helper as in-app like
        // events.
        compositeDisposable += StyleEvent.stream.subscribeBy {
            when (it) {
                is StyleEvent.StyleLiked -> updateStyleLikeState(styleId = it.style.id, isLiked = true)
                is StyleEvent.StyleUnliked -> updateStyleLikeState(styleId = it.style.id, isLiked = false)
                is StyleEvent.StyleLikedChangedOnWebView -> {
                    updateStyleLikeState(styleId = it.styleId, isLiked = it.isLiked)
                }
                else -> Unit
            }
        }
    }

    fun disposeEvents() {
        compositeDisposable.clear()
    }

    fun setRefreshing(isRefresh: Boolean) {
        // The flag passed in is stored as isReadyForCollectGuideTooltipVisible. No other state
        // field changes.
        setState { copy(isReadyForCollectGuideTooltipVisible = isRefresh) }
    }

    /**
     * All items of every ListFeedItem inside a FeedItem are flattened, and the hashtags are kept.
     * distinct() drops equal entries and keeps the first one in feed order.
     */
    private fun List<FeedComponent>.hashtags(): List<HashtagItem> {
        return asSequence()
            .filterIsInstance<FeedItem>()
            .mapNotNull { it.data as? ListFeedItem }
            .flatMap {
                it.items.filterIsInstance<HashtagItem>()
            }
            .distinct()
            .toList()
    }

    /**
     * This is the same flattening as hashtags but for Brand. Here distinct() works by equality,
     * while loadNextPage also merges pages by id.
     */
    private fun List<FeedComponent>.brands(): List<Brand> {
        return asSequence()
            .filterIsInstance<FeedItem>()
            .mapNotNull { it.data as? ListFeedItem }
            .flatMap {
                it.items.filterIsInstance<Brand>()
            }
            .distinct()
            .toList()
    }

    /**
     * This is the same flattening for User, with repeats dropped by equality.
     */
    private fun List<FeedComponent>.users(): List<User> {
        return asSequence()
            .filterIsInstance<FeedItem>()
            .mapNotNull { it.data as? ListFeedItem }
            .flatMap {
                it.items.filterIsInstance<User>()
            }
            .distinct()
            .toList()
    }

    /**
     * The companion is the factory Mavericks uses to create this view model for
     * FollowingFeedState.
     */
    companion object : MvRxViewModelFactory<FollowingFeedViewModel, FollowingFeedState>(FollowingFeedViewModel::class)
}
