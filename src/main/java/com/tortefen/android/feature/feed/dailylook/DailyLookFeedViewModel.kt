/*
 * Keeps the daily look feed state in step with the server and with like and collection events. The
 * first page can come from loadFeedsIfNeeded, a single repository call run through execute, or
 * from initialFetch, a coroutine that loads feeds and banners together and then fills in preview
 * comments and the user's reactions. loadNextPage appends pages while nextUrl is set, but only
 * after initialFetchRequest has finished. Like and unlike update the list optimistically and
 * restore it on failure, and StyleEvent subscriptions patch matching items when other screens
 * change them.
 */
package com.tortefen.android.feature.feed.dailylook

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Incomplete
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.feed.dailylook.factory.DailyLookFeedLoader
import com.tortefen.android.feature.feed.dailylook.factory.DailyLookRepository
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.CommunityRepository
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.common.util.replaceWhere
import com.tortefen.network.model.feed.StyleMyReactionsMap
import com.tortefen.network.model.feed.banner.v1.Banners
import com.tortefen.network.model.feed.dailylook.DailyLookFeeds
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 보통의 데일리룩 ViewModel
 */
class DailyLookFeedViewModel(
    initialState: DailyLookFeedState,
    private val getDailyLookFeeds: DailyLookRepository,
    private val getNextDailyLookFeeds: DailyLookFeedLoader,
    private val deleteStyleUseCase: DeleteStyleUseCase,
    private val likeStyle: LikeStyleUseCase,
    private val unlikeStyle: UnlikeStyleUseCase,
    private val feedsRepository: FeedsRepository,
    private val communityRepository: CommunityRepository
) : MvRxViewModel<DailyLookFeedState>(initialState) {

    companion object : MvRxViewModelFactory<DailyLookFeedViewModel, DailyLookFeedState>(
        DailyLookFeedViewModel::class
    )

    init {
        disposeOnClear(
            StyleEvent.subject
                .ofType(StyleEvent.StyleLikedChangedOnWebView::class.java)
                .subscribeBy { event ->
                    setState {
                        copy(feeds = this.feeds.map { feed ->
                            if (feed.id == event.styleId) {
                                // The count is nudged by one from the current value instead of
                                // being read from the event, then clamped. For example, isLiked
                                // true with likeCount 4 gives 5, and isLiked false with likeCount
                                // 0 gives -1, clamped to 0.
                                feed.copy(
                                    isLiked = event.isLiked,
                                    likeCount = (feed.likeCount + if (event.isLiked) 1 else -1).coerceAtLeast(0)
                                )
                            } else {
                                feed
                            }
                        })
                    }
                }
        )

        disposeOnClear(
            StyleEvent.subject
                .ofType(StyleEvent.StyleLiked::class.java)
                .subscribeBy { event ->
                    setState {
                        // Liked and unliked events both go through syncStyleLike, which copies the
                        // flag and count from the event's style instead of adjusting the local
                        // count.
                        syncStyleLike(this, event.style)
                    }
                }
        )

        disposeOnClear(
            StyleEvent.subject
                .ofType(StyleEvent.StyleUnliked::class.java)
                .subscribeBy { event ->
                    setState {
                        syncStyleLike(this, event.style)
                    }
                }
        )

        disposeOnClear(
            StyleEvent.subject
                .ofType(StyleEvent.StyleCollectionUpdated::class.java)
                .subscribeBy { event ->
                    setState {
                        copy(feeds = feeds.map { style ->
                            if (style.id == event.styleId) {
                                // Applies the net change from the event, clamped at zero. For
                                // example, collectCount 3 with 1 added and 2 removed gives 2, and
                                // collectCount 0 with 0 added and 1 removed stays 0.
                                style.copy(collectCount = (style.collectCount + (event.addedCount - event.removedCount)).coerceAtLeast(0))
                            } else {
                                style
                            }
                        })
                    }
                }
        )
    }

    /**
     * Returns the same state object when the style is not in the list. Otherwise it keeps every
     * field of the existing item except isLiked and likeCount, so preview comments and flags
     * survive the update.
     */
    private fun syncStyleLike(state: DailyLookFeedState, eventStyle: BaseStyle): DailyLookFeedState {
        val oldStyle = state.feeds.find { it.id == eventStyle.id } ?: return state
        val newStyle = oldStyle.copy(isLiked = eventStyle.isLiked, likeCount = eventStyle.likeCount)
        return state.copy(feeds = state.feeds.replaceWhere(newStyle) { it.id == oldStyle.id })
    }

    /**
     * 로컬에서 차단한 유저의 프리뷰 댓글을 필터링합니다.
     * 서버 응답에 포함된 차단 유저의 댓글을 클라이언트에서 제거합니다.
     */
    private fun BaseStyle.withoutBlockedComments(): BaseStyle {
        // A null blocked-user map counts as no blocks, and comments are matched by authorId
        // against its keys. A null previewComments list stays null.
        val blockedUsers = TorteFenApp.instance.blockedUsers ?: emptyMap()
        return copy(
            previewComments = previewComments?.filter { comment ->
                comment.authorId !in blockedUsers
            }
        )
    }

    fun deleteStyle(styleId: String) {
        // The list changes only on Success, which drops every item with that id. Loading and Fail
        // return the state unchanged, and no request status is stored.
        execute(deleteStyleUseCase.deleteStyle(styleId)) {
            if (it is Success) {
                copy(feeds = feeds.filter { feed -> feed.id != styleId })
            } else {
                this
            }
        }
    }

    /**
     * 데일리룩 피드와 배너를 함께 불러옵니다.
     * - [validate]가 true이거나 요청을 다시 해야 하는 상태일 때만 불러옵니다.
     */
    fun loadFeedsIfNeeded(validate: Boolean = false) {
        withState { state ->
            if (validate || state.fetchRequest.shouldLoad) {
                // fetchRequest is stored for each emission, so later shouldLoad checks see the
                // latest status. A response replaces feeds rather than appending to them, and its
                // banners go to banners, not topBanners.
                execute(getDailyLookFeeds.loadFeedsWithBanners()) { result ->
                    val response = result()
                    if (response != null) {
                        val feedsResponse = response.first
                        copy(
                            fetchRequest = result,
                            feeds = feedsResponse.data.map { it.withoutBlockedComments() },
                            banners = response.second.data ?: listOf(),
                            rankedStyleCount = feedsResponse.rankedStyleCount,
                            nextUrl = feedsResponse.paging?.next,
                            helpUrl = feedsResponse.helpUrl
                        )
                    } else {
                        // When no response value is available, only the request status changes and
                        // the previous feeds stay visible.
                        copy(fetchRequest = result)
                    }
                }
            }
        }
    }

    fun loadNextPage() {
        withState { state ->
            when {
                // Incomplete covers both not-yet-started and in-flight initial loads, so paging
                // waits until initialFetch ends. This checks initialFetchRequest, not the
                // fetchRequest set by loadFeedsIfNeeded.
                state.initialFetchRequest is Incomplete -> {
                    return@withState
                }
                // Blocks a second request for the same page while one is in flight.
                state.fetchNextRequest is Loading -> {
                    return@withState
                }
                // A null or blank nextUrl marks the last page.
                state.nextUrl.isNullOrBlank() -> {
                    return@withState
                }
                else -> {
                    // Appends the new page after the existing items. nextUrl becomes the
                    // response's next link, or null, which stops further paging through the check
                    // above.
                    execute(getNextDailyLookFeeds.fetchDailyLook(state.nextUrl)) { result ->
                        result()?.let { response ->
                            copy(
                                fetchNextRequest = result,
                                feeds = feeds + response.data.map { it.withoutBlockedComments() },
                                nextUrl = response.paging?.next
                            )
                        } ?: copy(fetchNextRequest = result)
                    }
                }
            }
        }
    }

    /**
     * 데일리룩 피드와 상단 배너를 처음부터 불러옵니다.
     * - [validate]가 false면 초기 요청을 다시 해야 하는 상태일 때만 불러옵니다.
     * - 피드와 배너는 동시에 요청하고, 실패하면 빈 값으로 대체합니다.
     * - 스타일별 프리뷰 댓글과 내 반응을 채운 후 state를 업데이트합니다.
     */
    fun initialFetch(validate: Boolean = false) = viewModelScope.launch {
        val state = awaitState()
        if (validate || state.initialFetchRequest.shouldLoad) {
            // Setting Loading before the awaits makes loadNextPage's Incomplete guard block paging
            // for the whole fetch.
            setState { copy(initialFetchRequest = Loading()) }

            // Both requests run concurrently. An exception becomes an empty model rather than
            // Fail, so a failed load still ends below with Success and an empty list.
            val feedsDeferred = async {
                try {
                    feedsRepository.getDailyLookFeeds()
                } catch (e: Exception) {
                    DailyLookFeeds()
                }
            }
            val bannerDeferred = async {
                try {
                    communityRepository.getSubBanners()
                } catch (e: Exception) {
                    Banners()
                }
            }

            val feeds = feedsDeferred.await()
            val banners = bannerDeferred.await()

            // 스타일 ID를 숫자 오름차순으로 정렬한 CSV
            val ids = feeds.data
                .map { it.id }
                .sortedWith(Comparator { a, b -> compareValues(a.toInt(), b.toInt()) })
                .joinToString(",")

            // An empty feed joins to an empty string, so both follow-up requests are skipped. Ids
            // are compared as integers, for example "12","3","100" gives "3,12,100", so each id
            // must parse as an Int.
            val commentsMap = if (ids.isBlank()) {
                emptyMap()
            } else {
                try {
                    feedsRepository.getComments(ids)
                } catch (e: Exception) {
                    emptyMap()
                }
            }

            // My reactions
            val myReactions = if (ids.isBlank()) {
                StyleMyReactionsMap()
            } else {
                try {
                    feedsRepository.getMyReactions(ids)
                } catch (e: Exception) {
                    StyleMyReactionsMap()
                }
            }

            // Apply reactions and previews to feeds
            feeds.data.forEach { style ->
                style.isLiked = myReactions.liked[style.id] ?: false
                // A style counts as commented when the user's comment count is above zero: 2 gives
                // true, and a missing entry gives 0 and so false.
                style.isCommented = (myReactions.myCommentsCount[style.id] ?: 0) > 0
                style.isFlagged = myReactions.flagged[style.id] ?: false
                // These fields are set in place on the response objects before they are copied
                // into state. A missing entry gives an empty list, which withoutBlockedComments
                // then filters.
                style.previewComments = commentsMap[style.id] ?: emptyList()
            }

            // A single timestamp is stored as the Success value of the initial request.
            val currentTimeMillis = System.currentTimeMillis()
            setState {
                // Unlike loadFeedsIfNeeded, banners go to topBanners and fetchRequest is left
                // untouched.
                copy(
                    initialFetchRequest = Success(currentTimeMillis),
                    feeds = feeds.data.map { it.withoutBlockedComments() },
                    rankedStyleCount = feeds.rankedStyleCount,
                    nextUrl = feeds.paging?.next,
                    helpUrl = feeds.helpUrl,
                    topBanners = banners.banners ?: listOf()
                )
            }
        }
    }

    fun likeStyle(style: BaseStyle) {
        // A style already marked liked is ignored. On Loading the list shows it liked with
        // likeCount + 1, for example 5 becomes 6. On Fail the caller's original snapshot is put
        // back, so 6 returns to 5. Success keeps the optimistic item.
        if (style.isLiked) return
        val likeCount = style.likeCount + 1
        execute(likeStyle.likeStyle(style)) {
            when (it) {
                is Loading -> {
                    val beforeStyle = style.copy(isLiked = true, likeCount = likeCount)
                    copy(feeds = feeds.replaceWhere(beforeStyle) { feed -> feed.id == style.id })
                }
                is Fail -> {
                    copy(feeds = feeds.replaceWhere(style) { feed -> feed.id == style.id })
                }
                else -> {
                    this
                }
            }
        }
    }

    /**
     * 데일리룩 신고 flagged 값 설정 메소드
     **/
    fun setStyleFlagged(styleId: String, flagged: Boolean) {
        // The style is read from a state snapshot and its flagged copy is written through
        // setState. An unknown id changes nothing.
        withState { state ->
            state.feeds.find { it.id == styleId }?.let { style ->
                setState {
                    copy(feeds = feeds.replaceWhere(style.copy(isFlagged = flagged)) {
                        it.id == styleId
                    })
                }
            }
        }
    }

    /**
     * 데일리룩 랭킹 스타일 카운트 설정 메소드
     **/
    fun setRankedStyleCount(rankedStyleCount: Int) {
        // Overwrites the count set by the last feed load.
        setState { copy(rankedStyleCount = rankedStyleCount) }
    }

    fun setCurrentTopBannerPosition(position: Int) {
        setState { copy(currentTopBannerPosition = position) }
    }

    fun toggleLike(styleId: String) {
        // The choice follows the item in current state, not a caller's copy. likeStyle and
        // unlikeStyle repeat the isLiked check before sending anything.
        withState { state ->
            state.feeds.find { it.id == styleId }?.let { style ->
                if (style.isLiked) {
                    unlikeStyle(style)
                } else {
                    likeStyle(style)
                }
            }
        }
    }

    fun unlikeStyle(style: BaseStyle) {
        if (!style.isLiked) return
        // The count is clamped at zero, so a likeCount of 0 stays 0. As in likeStyle, Loading
        // shows the optimistic item, Fail restores the passed-in style, and Success keeps the
        // optimistic value.
        val likeCount = (style.likeCount - 1).coerceAtLeast(0)
        execute(unlikeStyle.unlikeStyle(style)) {
            when (it) {
                is Loading -> {
                    val beforeStyle = style.copy(isLiked = false, likeCount = likeCount)
                    copy(feeds = feeds.replaceWhere(beforeStyle) { feed -> feed.id == style.id })
                }
                is Fail -> {
                    copy(feeds = feeds.replaceWhere(style) { feed -> feed.id == style.id })
                }
                else -> {
                    this
                }
            }
        }
    }
}
