/*
 * Builds and updates the hot feed screen state: ranked styles, featured content, live contents,
 * banners, advertisements, cards and featured users, all placed into a sorted map keyed by layout
 * position. The server's slot pattern string sets the layout, one character per position naming
 * the kind of item there. insertSlotPatterns adds the card and featured-users characters, and
 * composeHotFeedMap then fills each position from a queue per kind. loadMore fills further style
 * positions after visibleIndexForFeedComponents, and that index is recomputed after every fill.
 * Like, delete, comment and card actions find an item by id or position and write a changed copy
 * of the map back through setState.
 */
package com.tortefen.android.feature.feed.hot

import app.user.store.UserStore
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.feed.hot.HotFeedState.InitialFetchData
import com.tortefen.android.feature.feed.hot.HotFeedState.LoadMoreFetchData
import com.tortefen.android.feature.feed.hot.usecase.GetFeaturedContentListUseCase
import com.tortefen.android.feature.feed.hot.usecase.GetFeaturedLiveContentsUseCase
import com.tortefen.android.feature.feed.hot.usecase.GetFeaturedUsersUseCase
import com.tortefen.android.feature.feed.hot.usecase.GetFeedBannersUseCase
import com.tortefen.android.feature.feed.hot.usecase.GetHotFeedUseCase
import com.tortefen.android.feature.feed.hot.usecase.GetNextHotFeedsStylesUseCase
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.StyleRemovalUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.CommunityRepository
import com.tortefen.android.repository.MeRepository
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.banner.FeedBanner
import com.tortefen.network.model.feed.banner.FeedBanners
import com.tortefen.network.model.feed.banner.v1.Banner
import com.tortefen.network.model.feed.banner.v1.Banners
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.feed.hot.AdvertisementFlickable
import com.tortefen.network.model.feed.hot.DanchuCard
import com.tortefen.network.model.feed.hot.HotFeeds
import com.tortefen.network.model.feed.hot.Slots
import com.tortefen.network.model.feed.hot.featured.FeaturedContentList
import com.tortefen.network.model.feed.hot.featured.FeaturedUsers
import com.tortefen.network.model.shoppablelive.FeaturedLiveContent
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull
import java.util.LinkedList
import java.util.SortedMap
import java.util.TreeMap

class HotFeedViewModel(
    initialState: HotFeedState,
    private val userStore: UserStore,
    private val getHotFeedFeaturedContents: GetFeaturedContentListUseCase,
    private val getFeaturedLiveContents: GetFeaturedLiveContentsUseCase,
    private val getHotFeed: GetHotFeedUseCase,
    private val getNextHotFeedsStyles: GetNextHotFeedsStylesUseCase,
    private val getFeaturedUsers: GetFeaturedUsersUseCase,
    private val getFeedBanners: GetFeedBannersUseCase,
    private val likeStyleUseCase: LikeStyleUseCase,
    private val unlikeStyleUseCase: UnlikeStyleUseCase,
    private val deleteStyleUseCase: DeleteStyleUseCase,
    private val rewardClickingReviewGoodsTag: StyleRemovalUseCase,
    private val meRepository: MeRepository,
    private val remoteConfigManager: RemoteConfigManager,
    private val communityRepository: CommunityRepository
) : MvRxViewModel<HotFeedState>(initialState) {

    /**
     * Handle returned by the last initialFetch execute call; setPeriod cancels it before forcing a
     * fresh initial fetch.
     */
    private var job: Job? = null
    /**
     * Holds the StyleEvent subscription made by observeEvents; clearDisposables empties it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Walks entries in ascending key order and returns the key of the last one that is a
     * non-sponsored BaseStyle, or -1 if there is none. For example, with keys 0 (style), 1
     * (advertisement) and 2 (sponsored style), it returns 0. loadMore starts filling right after
     * this key.
     */
    private fun findLastNonSponsoredIndex(map: SortedMap<Int, HotFeedComponent>): Int {
        return map.entries.lastOrNull { it.value is BaseStyle && !(it.value as BaseStyle).sponsored }?.key ?: -1
    }

    /**
     * Each pattern character decides which queue gives the next item for that index. The keys of
     * the result are character positions in the pattern, so a position whose queue is already
     * empty, or whose character matches no slot type, leaves a gap in the keys. Items left over
     * after the pattern ends are not placed.
     */
    private fun composeHotFeedMap(
        slots: Slots,
        styles: List<BaseStyle>,
        recommendedNews: List<BaseStyle>?,
        flickable: AdvertisementFlickable?,
        advertisements: List<Advertisement>?,
        danchuCards: List<DanchuCard>?,
        users: FeaturedUsers?,
        feedBanners: List<FeedBanner>?,
        banners: List<Banner>? = emptyList()
    ): SortedMap<Int, HotFeedComponent> {
        val sortedMap = TreeMap<Int, HotFeedComponent>()
        val styleDeque = LinkedList(styles)
        val recommendedNewsDeque = LinkedList(recommendedNews ?: listOf())
        // The flickable advertisement becomes a queue of at most one item, so at most one
        // advertisement slot can show it.
        val advertisementsFlickableDeque = LinkedList(
            with(flickable) {
                this?.let {
                    listOf(it)
                } ?: listOf()
            }
        )
        val advertisementsDeque = LinkedList(advertisements ?: listOf())
        val danchuCardsDeque = LinkedList(danchuCards ?: listOf())
        // Featured users also form a queue of at most one item, so only the first featured-users
        // slot is filled. If the fetch timed out or failed, no slot is filled.
        val usersDeque = LinkedList(
            with(users) {
                this?.let {
                    listOf(it)
                } ?: listOf()
            }
        )

        // Example: if the style character sits at indices 0, 1 and 3 and only two styles came
        // back, keys 0 and 1 hold them and key 3 stays absent.
        slots.pattern.forEachIndexed { index, c ->
            when (c.toString()) {
                Slots.Type.SLOT_STYLE.patternName -> styleDeque.poll()?.let {
                    sortedMap[index] = it
                }
                Slots.Type.SLOT_RECOMMENDED_NEWS.patternName -> recommendedNewsDeque.poll()?.let {
                    sortedMap[index] = it
                }
                Slots.Type.SLOT_ADVERTISEMENT.patternName -> {
                    // 슬롯에 multiple 배너 / 여러 배너 중 첫번째 노출
                    val flickableAd = advertisementsFlickableDeque.poll()
                    // The flickable item is taken from its queue at the first advertisement slot
                    // even when it holds one or no advertisements. In that case that slot falls
                    // back to a single advertisement, and every later advertisement slot uses
                    // single advertisements only.
                    if (flickableAd != null && (flickableAd.advertisements?.size ?: 0) > 1) {
                        sortedMap[index] = flickableAd
                    } else { // 나머지는 단일 배너 노출
                        advertisementsDeque.poll()?.let {
                            sortedMap[index] = it
                        }
                    }
                }
                Slots.Type.SLOT_DANCHU_CARD.patternName -> {
                    danchuCardsDeque.poll()?.let {
                        sortedMap[index] = it
                    }
                }
                Slots.Type.SLOT_FEATURED_USERS.patternName -> {
                    usersDeque.poll()?.let {
                        sortedMap[index] = it
                    }
                }
            }
        }

        return sortedMap
    }

    /**
     * Returns a copy of map with style slots filled, so the input map is left unchanged. Only
     * indices after startIndex are visited, and only style characters are acted on. Entries at
     * other kinds of position stay as they were. A null slots value makes the range empty, so the
     * copy comes back unchanged. Styles beyond the last remaining style slot in the pattern are
     * not placed.
     */
    private fun fillStyleSlots(
        map: Map<Int, HotFeedComponent>,
        slots: Slots?,
        startIndex: Int,
        styles: List<BaseStyle>
    ): SortedMap<Int, HotFeedComponent> {
        val remainingStyles = LinkedList(styles)
        val sortedMap = TreeMap<Int, HotFeedComponent>().apply { putAll(map) }

        // slots.pattern를 처음 부터 순회 하는게 아니라 inifiniteScroll 이 시작될 부분 slots.pattern 앞 부분에서 순회 해야함
        ((startIndex + 1) until (slots?.pattern?.length ?: -1)).forEach { index ->
            when (slots?.pattern?.get(index)?.toString()) {
                // return@forEach only ends this lambda call, not the loop. Once the styles run
                // out, the remaining style indices are just left empty.
                Slots.Type.SLOT_STYLE.patternName -> remainingStyles.poll()?.let {
                    sortedMap[index] = it
                } ?: return@forEach
            }
        }

        return sortedMap
    }

    /**
     * Cards are inserted one by one at their own positions, so a later insert shifts characters
     * from earlier inserts that lie at or after its position. card.position and index 4 must lie
     * within the pattern length at insert time, or StringBuilder.insert throws.
     */
    private fun insertSlotPatterns(slots: Slots, danchuCards: List<DanchuCard>?): Slots {
        var newSlots = slots
        danchuCards?.forEach { card ->
            val newPattern = StringBuilder(newSlots.pattern)
                .insert(card.position, Slots.Type.SLOT_DANCHU_CARD.patternName).toString()
            newSlots = newSlots.copy(pattern = newPattern)
        }
        // The featured-users character goes in after the cards, so it shifts any card at index 4
        // or later. For example, a card inserted at 6 ends up at 7, while a card at 2 stays at 2
        // with users at 4.
        newSlots = newSlots.copy(
            pattern = StringBuilder(newSlots.pattern)
                .insert(4, Slots.Type.SLOT_FEATURED_USERS.patternName)
                .toString()
        )
        return newSlots
    }

    /**
     * 스타일 좋아요 상태변경
     */
    private fun updateLikeState(styleId: String, liked: Boolean) = withState {
        // The key and style come from the snapshot read by withState. The copy inside setState is
        // built from the state current when the reducer runs, and the entry at that key is
        // replaced.
        val data = it.feedComponents ?: return@withState
        val (key, style) = data.entries.firstOrNull { (_, feed) -> feed is BaseStyle && feed.id == styleId } ?: return@withState
        // A like this feed already shows (its own toggleLike) is not counted again.
        if (style !is BaseStyle || style.isLiked == liked) return@withState
        setState {
            copy(
                feedComponents = feedComponents?.let { data ->
                    TreeMap<Int, HotFeedComponent>(data).apply {
                        // Like counts move by one and never go below zero. For example, unliking a
                        // style that shows likeCount 0 keeps it at 0, while liking one at 5 makes
                        // it 6.
                        put(key, style.copy(isLiked = liked, likeCount = if (liked) style.likeCount + 1 else (style.likeCount - 1).coerceAtLeast(0)))
                    }
                }
            )
        }
    }

    /**
     * 발행 스타일 삭제
     */
    fun deleteStyle(styleId: String) = withState {
        val data = it.feedComponents ?: return@withState
        val (key, style) = data.entries.firstOrNull { (_, feed) -> feed is BaseStyle && feed.id == styleId } ?: return@withState
        if (style !is BaseStyle) return@withState
        // The execute reducer runs for each async state of the delete request. Only Success
        // removes the entry, and Loading or a failure leaves the state as it is. The key comes
        // from the snapshot taken before the request.
        deleteStyleUseCase.deleteStyle(styleId).execute { async ->
            if (async is Success) {
                copy(
                    feedComponents = feedComponents?.let { data ->
                        TreeMap<Int, HotFeedComponent>(data).apply {
                            remove(key)
                        }
                    }
                )
            } else {
                this
            }
        }
    }

    fun reset() = setState { this }

    fun initialFetch(force: Boolean = false) = withState { s ->
        if (force or s.initialFetchRequest.shouldLoad) {
            job = suspend {
                val topBannersCall = viewModelScope.async {
                    try {
                        communityRepository.getMainBanners()
                    } catch (ex: Exception) {
                        Banners()
                    }
                }

                val featuredContentListCall = viewModelScope.async {
                    try {
                        getHotFeedFeaturedContents(userStore.state.user?.country)
                    } catch (ex: Exception) {
                        FeaturedContentList(data = null)
                    }
                }

                val featuredLiveContentsCall = viewModelScope.async {
                    try {
                        getFeaturedLiveContents()
                    } catch (ex: java.lang.Exception) {
                        emptyList<FeaturedLiveContent>()
                    }
                }

                val hotFeedsCall = viewModelScope.async {
                    try {
                        getHotFeed(
                            "overall",
                            s.periodType.key,
                            when (s.periodType) {
                                // The third argument comes from remote config and is chosen per
                                // period. The same mapping is repeated in setPeriod.
                                HotFeedPeriod.REAL_TIME -> remoteConfigManager.hotFeedOverallRealtime
                                HotFeedPeriod.DAILY -> remoteConfigManager.hotFeedOverallDaily
                                HotFeedPeriod.WEEKLY -> remoteConfigManager.hotFeedOverallWeekly
                            }
                        )
                    } catch (ex: Exception) {
                        HotFeeds()
                    }
                }

                // featured users are given up to 5 seconds
                val featuredUsersCall = viewModelScope.async {
                    try {
                        // If featured users take longer than 5000 ms the result is null rather
                        // than an empty FeaturedUsers, and composeHotFeedMap then fills no users
                        // slot.
                        withTimeoutOrNull(5000L) {
                            getFeaturedUsers()
                        }
                    } catch (ex: java.lang.Exception) {
                        FeaturedUsers()
                    }
                }

                val bannersCall = viewModelScope.async {
                    try {
                        getFeedBanners(
                            userStore.state.user?.country,
                            userStore.state.user?.gender
                        )
                    } catch (ex: Exception) {
                        FeedBanners(null)
                    }
                }

                // load featured contents & feeds
                val featuredContentListData = featuredContentListCall.await()
                // The awaits run in a fixed order, but the requests are already running in
                // parallel, so the wait lasts about as long as the slowest call.
                val featuredLiveContentsData = featuredLiveContentsCall.await()
                val hotFeedData = hotFeedsCall.await()
                val featuredUsersData = featuredUsersCall.await()
                val bannerData = bannersCall.await()
                val topBannerData = topBannersCall.await()

                // The pattern has to gain its card and users characters before composeHotFeedMap
                // reads it, because positions in the map are character indices of this final
                // pattern.
                val slots = insertSlotPatterns(
                    slots = hotFeedData.slots,
                    danchuCards = hotFeedData.danchuCards
                )

                // hide preview comments written by blocked users
                val data = hotFeedData.data.map {
                    it.copy(
                        previewComments = it.previewComments?.filter {
                            // A comment is dropped only when the app's blockedUsers map exists and
                            // contains its authorId. A null map keeps all comments, and a null
                            // previewComments list stays null.
                            ! (TorteFenApp.getInstance().blockedUsers?.containsKey(it.authorId)
                                ?: false)
                        }
                    )
                }

                // Only one card per position is kept for placement.
                val danchuCards = hotFeedData.danchuCards?.distinctBy { it.position }
                val composedFeedsMap = composeHotFeedMap(
                    slots = slots,
                    styles = data,
                    recommendedNews = hotFeedData.recommendedNews,
                    flickable = hotFeedData.advertisementsFlickable,
                    advertisements = hotFeedData.advertisements,
                    danchuCards = danchuCards,
                    users = featuredUsersData,
                    feedBanners = bannerData.data,
                    banners = topBannerData.banners
                )

                // Featured content whose data is null is stored as null. The visible index is
                // computed from the composed map, so loadMore continues after the last
                // non-sponsored style placed here.
                InitialFetchData(
                    featuredContentList = featuredContentListData.takeIf { it.data != null },
                    featuredLiveContents = featuredLiveContentsData,
                    slots = slots,
                    visibleIndexForFeedComponents = findLastNonSponsoredIndex(composedFeedsMap),
                    feedComponents = composedFeedsMap,
                    paging = hotFeedData.paging,
                    topBanners = topBannerData.banners.orEmpty(),
                    banners = bannerData.data,
                    periodType = HotFeedPeriod.Factory.fromKey(s.periodType.key)
                )
            }.execute(reducer = ApplyFeedResult)
        }
    }

    /**
     * Runs only when a next-page token exists, the initial fetch has succeeded and no load-more
     * request is still Loading. Otherwise nothing happens.
     */
    fun loadMore() = withState { s ->
        s.paging?.next?.takeIf {
            s.initialFetchRequest is Success &&
                s.loadMoreFetchRequest !is Loading
        }?.let {
            suspend {
                // The request uses the paging token captured with the snapshot s.
                val response = getNextHotFeedsStyles(it)
                // New styles fill the style slots of the stored pattern after the current visible
                // index. If the state holds no components, the fallback chain ends in an empty
                // map.
                val updatedComponentsMap = s.feedComponents?.let { components ->
                    fillStyleSlots(
                        map = components,
                        slots = s.slots,
                        startIndex = s.visibleIndexForFeedComponents,
                        styles = response.data.map {
                            // hide preview comments written by blocked users
                            it.copy(
                                previewComments = it.previewComments?.filter {
                                    ! (TorteFenApp.getInstance().blockedUsers?.containsKey(it.authorId)
                                        ?: false)
                                }
                            )
                        }
                    )
                } ?: s.feedComponents?.let {
                    TreeMap<Int, HotFeedComponent>(it)
                } ?: TreeMap<Int, HotFeedComponent>()

                // The visible index is recomputed, so the next loadMore call starts after the
                // styles placed by this one.
                LoadMoreFetchData(
                    visibleIndexForFeedComponents = findLastNonSponsoredIndex(
                        map = updatedComponentsMap
                    ),
                    paging = response.paging,
                    feedComponents = updatedComponentsMap
                )
            }.execute(reducer = ApplyBannerResult)
        }
    }

    /**
     * 피드 좋아요 토글
     */
    fun toggleLike(styleId: String) = withState {
        val data = it.feedComponents ?: return@withState
        val (key, style) = data.entries.firstOrNull { (_, feed) -> feed is BaseStyle && feed.id == styleId } ?: return@withState
        // A new like or unlike is ignored while likeRequest is Loading. claimDanchuCard also
        // writes its request into likeRequest, so a pending card claim blocks likes too. Which use
        // case runs depends on the style's current isLiked.
        if (style is BaseStyle && it.likeRequest !is Loading) {
            (
                if (style.isLiked.not()) {
                    likeStyleUseCase.likeStyle(style)
                } else {
                    unlikeStyleUseCase.unlikeStyle(style)
                }
                ).execute(ToggleLikeResult(style, key))
        }
    }

    /**
     * 피드 댓글 삭제
     */
    fun deleteComment(styleId: String, commentId: String) = withState { s ->
        val data = s.feedComponents ?: return@withState
        val (key, style) = data.entries.firstOrNull { (_, feed) -> feed is BaseStyle && feed.id == styleId } ?: return@withState
        if (style !is BaseStyle) return@withState
        // Only local state changes here: the comment with this id is removed from the previews,
        // and commentCount drops by one on every call.
        setState {
            copy(
                feedComponents = feedComponents?.let { data ->
                    TreeMap<Int, HotFeedComponent>(data).apply {
                        put(key, style.copy(
                            previewComments = style.previewComments?.filter { it.id != commentId },
                            commentCount = style.commentCount - 1
                        ))
                    }
                }
            )
        }
    }

    /**
     * 단추카드 참여하기
     */
    fun claimDanchuCard(position: Int) = withState { s ->
        val data = s.feedComponents ?: return@withState
        // The card is found by its position field, not by its map key.
        val card = data.entries.firstOrNull { (_, feed) -> feed is DanchuCard && feed.position == position }?.value ?: return@withState
        // No join is sent while the card is Receiving or Complete.
        if (card is DanchuCard && card.state !is DanchuCard.State.Receiving && card.state !is DanchuCard.State.Complete) {
            // The join result is reduced to Unit and stored in likeRequest, which toggleLike
            // checks before it sends a request.
            meRepository.joinDanchuEvent(card.eventName).map { Unit }.execute {
                copy(likeRequest = it)
            }
        }
    }

    fun rewardReviewGoodsTag(styleId: String) {
        // Runs without keeping the subscription or handling its result.
        rewardClickingReviewGoodsTag.remove(styleId).subscribe()
    }

    fun openFeaturedContent(featuredContentId: String) = setState {
        copy()
    }

    fun openFeaturedLiveContent(liveContentId: String) = setState {
        copy()
    }

    /**
     * Branch order matters. Before any initial fetch, only the period is stored, and the later
     * initialFetch reads it. Choosing the current period again does nothing. After that, the
     * choice depends on whether slots are known.
     */
    fun setPeriod(periodType: HotFeedPeriod) = withState {
        when {
            it.initialFetchRequest is Uninitialized -> {
                setState {
                    copy(
                        periodType = periodType
                    )
                }
            }

            periodType == it.periodType -> return@withState
            // Once slots are known and no initial fetch is running, only the hot feed is fetched
            // again; slots, featured users, featured content, live contents and feed banners are
            // reused, and the top banners already shown are kept.
            it.slots != null && it.initialFetchRequest !is Loading -> {
                // keep the featured users already shown instead of fetching them again
                val featuredUsersData = it.feedComponents?.entries?.filter {
                    // Takes the first FeaturedUsers entry already in the map. If there is none,
                    // users is null and no users slot is filled.
                    it.value is FeaturedUsers
                }?.map {
                    it.value as FeaturedUsers
                }?.firstOrNull()

                suspend {
                    val hotFeedData = getHotFeed(
                        "overall",
                        periodType.key,
                        when (periodType) {
                            HotFeedPeriod.REAL_TIME -> remoteConfigManager.hotFeedOverallRealtime
                            HotFeedPeriod.DAILY -> remoteConfigManager.hotFeedOverallDaily
                            HotFeedPeriod.WEEKLY -> remoteConfigManager.hotFeedOverallWeekly
                        }
                    )

                    val data = hotFeedData.data.map {
                        it.copy(
                            previewComments = it.previewComments?.filter {
                                ! (TorteFenApp.getInstance().blockedUsers?.containsKey(it.authorId)
                                    ?: false)
                            }
                        )
                    }
                    val danchuCards = hotFeedData.danchuCards?.distinctBy { it.position }
                    // The stored slots already contain the inserted card and users characters, so
                    // they are passed as they are rather than through insertSlotPatterns, which
                    // would insert them again. Unlike initialFetch, this getHotFeed call has no
                    // try/catch, so a failure reaches the ApplyFeedFetchState reducer.
                    val composedFeedsMap = composeHotFeedMap(
                        slots = it.slots,
                        styles = data,
                        recommendedNews = hotFeedData.recommendedNews,
                        flickable = hotFeedData.advertisementsFlickable,
                        advertisements = hotFeedData.advertisements,
                        danchuCards = danchuCards,
                        users = featuredUsersData,
                        feedBanners = it.banners
                    )

                    InitialFetchData(
                        featuredContentList = it.featuredContentList,
                        featuredLiveContents = it.featuredLiveContents ?: emptyList(),
                        slots = it.slots,
                        visibleIndexForFeedComponents = findLastNonSponsoredIndex(
                            map = composedFeedsMap
                        ),
                        feedComponents = composedFeedsMap,
                        paging = hotFeedData.paging,
                        banners = it.banners,
                        periodType = periodType
                    )
                }.execute(reducer = ApplyFeedFetchState)
            }
            else -> {
                // restart the initial fetch with the new period
                job?.cancel()
                // Reached when slots are still null or an initial fetch is Loading. The running
                // fetch is cancelled, the new period is stored, and then initialFetch is forced,
                // so it reads the new period.
                setState {
                    copy(
                        periodType = periodType
                    )
                }
                initialFetch(true)
            }
        }
    }

    /**
     * Stores the value in isReadyForCollectGuideTooltipVisible.
     */
    fun setShowLikedOnly(value: Boolean) = setState {
        copy(
            isReadyForCollectGuideTooltipVisible = value
        )
    }

    fun setStyleLiked(styleId: String, liked: Boolean) = withState { wrapper ->
        val data = wrapper.feedComponents ?: return@withState

        val (pos, style) = data.entries.firstOrNull { (_, feed) -> feed is BaseStyle && feed.id == styleId } ?: return@withState

        if (style !is BaseStyle) return@withState
        setState {
            copy(
                feedComponents = feedComponents?.let { data ->
                    TreeMap<Int, HotFeedComponent>(data).apply {
                        // Only isLiked is set here. likeCount stays as it is, unlike
                        // updateLikeState, which also moves the count.
                        put(pos, style.copy(isLiked = liked))
                    }
                }
            )
        }
    }

    fun setSelectedPosition(position: Int) = setState {
        copy(currentTopBannerPosition = position)
    }

    fun setViewMode(viewMode: ThumbnailType) = setState {
        copy(viewMode = viewMode)
    }

    fun observeEvents() {
        // Routes three kinds of like event to updateLikeState and ignores all others. Each call
        // adds a further subscription to disposables.
        disposables += StyleEvent.subject.subscribeBy {
            when (it) {
                is StyleEvent.StyleLiked -> updateLikeState(it.style.id, true)
                is StyleEvent.StyleUnliked -> updateLikeState(it.style.id, false)
                is StyleEvent.StyleLikedChangedOnWebView -> updateLikeState(it.styleId, it.isLiked)
                else -> {}
            }
        }
    }

    fun clearDisposables() {
        // clear disposes the subscriptions but keeps the container usable, so observeEvents can
        // subscribe again afterwards.
        disposables.clear()
    }

    /**
     * Mavericks creates the view model through this companion factory.
     */
    companion object : MvRxViewModelFactory<HotFeedViewModel, HotFeedState>(HotFeedViewModel::class) {}
}
