/*
 * Drives the goods detail screen by keeping one GoodsDetailState and replacing it through
 * setState. fetch snapshots the state once, then loads the goods, reviews, videos, restock
 * notifications, styling, related contents and recommendations in parallel, and each part writes
 * its own slice of state when it finishes. User actions such as like, cart, order, restock and QnA
 * paging run through execute, which writes Loading, Success or Fail into one Async field each.
 * Most actions return early while their Async field is Loading, which keeps duplicate requests
 * out. The nested reducer classes are plain functions from state to state, passed to setState or
 * withState.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.event.CouponEvent
import com.tortefen.android.feature.shop.goods.detail.optionselector.SubOption
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.preference.RecentlyViewedGoods
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.goods.GoodsRelatedContent
import com.tortefen.network.model.shop.GoodsOrderReq
import com.tortefen.network.model.shop.cart.Cart
import com.tortefen.network.model.shop.restock.RequestRestockNotification
import com.tortefen.android.feature.upload.mvrx.shared.ReviewType
import com.tortefen.android.usecase.restock.GetRestockNotificationsUseCase
import com.tortefen.android.usecase.restock.RequestRestockNotificationUseCase
import com.tortefen.android.repository.ReviewRepository
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsCartUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsDetailVideosUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsOrderUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsQnaByUrlUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsQnaUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsRelatedContentsUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.GoodsUseCase
import com.tortefen.android.feature.shop.goods.detail.providers.RecommendedGoodsUseCase
import com.tortefen.android.feature.usecase.goods.ClearLikeGoodsUseCase
import com.tortefen.android.feature.usecase.goods.LikeGoodsUseCase
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.common.preference.RecentlyViewedGoodsRepository
import app.config.FeatureChecker
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 굿즈 상세화면
 */
class GoodsDetailViewModel(
    initialState: GoodsDetailState,
    private val getGoodsUseCase: GoodsUseCase,
    private val getRestockNotifications: GetRestockNotificationsUseCase,
    private val reviewRepository: ReviewRepository,
    private val getGoodsRelatedContentsUseCase: GoodsRelatedContentsUseCase,
    private val getRecommendedGoodsUseCase: RecommendedGoodsUseCase,
    private val likeGoodsUseCase: LikeGoodsUseCase,
    private val clearLikeGoodsUseCase: ClearLikeGoodsUseCase,
    private val getGoodsQnaUseCase: GoodsQnaUseCase,
    private val getNextGoodsQnaUseCase: GoodsQnaByUrlUseCase,
    private val addCartUseCase: GoodsCartUseCase,
    private val orderGoodsUseCase: GoodsOrderUseCase,
    private val getGoodsDetailVideos: GoodsDetailVideosUseCase,
    private val requestRestockNotification: RequestRestockNotificationUseCase,
    private val apiServiceManager: ApiServiceManager,
    private val recentlyViewedGoodsHistoryManager: RecentlyViewedGoodsRepository,
    private val firebaseRemoteConfigManager: RemoteConfigManager,
    private val featureFlagManager: FeatureChecker
) : MvRxViewModel<GoodsDetailState>(initialState) {

    /**
     * The companion object extends MvRxViewModelFactory with this class, so the view model is
     * created through it.
     */
    companion object : MvRxViewModelFactory<GoodsDetailViewModel, GoodsDetailState>(GoodsDetailViewModel::class)

    /**
     * Only CouponEvent.Download events pass the ofType filter, and each one is merged into state
     * by applyDownloadedCoupon. disposeOnClear ends the subscription when the view model is
     * cleared.
     */
    init {
        // 쿠폰 다운로드 이벤트 반영
        disposeOnClear(
            CouponEvent.subject
                .ofType(CouponEvent.Download::class.java)
                .subscribeBy(onNext = { download ->
                    setState { applyDownloadedCoupon(download) }
                })
        )
    }

    /**
     * 상품 상세 데이터를 가져옵니다.
     */
    fun fetch() = viewModelScope.launch {
        try {
            // One snapshot is used for the whole fetch, so every child request uses the goodsId
            // read here.
            val state = awaitState()

            // Only a fetch that is still in flight is skipped; a call made after Success or Fail
            // starts a new fetch.
            if (state.initialFetchRequest is Loading) {
                return@launch
            }

            // Loading must be set before any child starts, because the guard above depends on it.
            setState { copy(initialFetchRequest = Loading()) }

            // A goods failure is caught inside async and turned into Fail. It therefore neither
            // cancels the sibling coroutines nor reaches the outer catch, and it shows up as
            // initialFetchRequest = Fail.
            val goodsDeferred = async {
                try {
                    Success(getGoodsUseCase.getGoods(state.goodsId))
                } catch (e: Exception) {
                    Fail<Goods>(e)
                }
            }

            // 리뷰 가져 오기
            launch { fetchReviews() }

            // 상품 영상 가져 오기
            launch {
                // On failure videos becomes null, and that null replaces any earlier list in
                // state.
                val videos = try {
                    getGoodsDetailVideos.getDetailVideos(state.goodsId).videoInfoList
                } catch (e: Exception) {
                    null
                }
                setState { copy(goodsDetailVideos = videos) }
            }

            // 재입고 알림 가져오기
            val restockNotificationDeferred = async {
                // A failure becomes null. The result is awaited only at the end of fetch, after
                // the goods state is written.
                try {
                    getRestockNotifications(state.goodsId)
                } catch (e: Exception) {
                    null
                }
            }

            // 스타일링 및 관련 콘텐츠 가져 오기
            launch {
                // Styling and related contents load at the same time inside this child, and both
                // go into a single setState so the UI sees them together.
                val stylingDeferred = async {
                    try {
                        // The path is built from goodsId, for example goodsId "123" gives
                        // "goods/123/styles?sort=video&withoutReview=true".
                        apiServiceManager.getStyleContentsPage("goods/" + state.goodsId + "/styles?sort=video&withoutReview=true")
                    } catch (e: Exception) {
                        null
                    }
                }
                val relatedContentsDeferred = async {
                    try {
                        // Only Styles entries get the fixed title; every other content type passes
                        // through unchanged.
                        getGoodsRelatedContentsUseCase.getRelatedContents(state.goodsId).let {
                            it.copy(data = it.data.map { content ->
                                when (content) {
                                    is GoodsRelatedContent.Styles -> content.copy(title = "코디러의 스타일링")
                                    else -> content
                                }
                            })
                        }
                    } catch (e: Exception) {
                        null
                    }
                }

                // Each await returns null if its request failed, so one failure does not block the
                // other result.
                val styling = stylingDeferred.await()
                val relatedContents = relatedContentsDeferred.await()
                setState {
                    copy(
                        goodsRelatedContents = relatedContents,
                        styling = styling
                    )
                }
            }

            // 추천 제품 가져오기
            launch {
                // The algorithm is read from remote config each time fetch runs.
                val recommendedGoods = try {
                    getRecommendedGoodsUseCase.getRecommendedGoods(
                        state.goodsId,
                        firebaseRemoteConfigManager.getRecommendedGoodsAlgorithm()
                    )
                } catch (e: Exception) {
                    null
                }
                setState { copy(recommendedGoods = recommendedGoods) }
            }

            // 성공하면 -> 상태에 반영 및 최근 조회 상품 반영
            // 실패하면 -> 에러 상태 반영
            val goods = goodsDeferred.await()
            // This is the first option in optionInfo, or null when the goods failed or has no
            // options.
            val primaryOption = goods()?.optionInfo?.options?.firstOrNull()
            // initialFetchRequest takes either Success or Fail. On Fail the elvis keeps the goods
            // from earlier state instead of clearing it.
            setState {
                copy(
                    initialFetchRequest = goods,
                    goods = goods() ?: this.goods,
                    primaryOptionName = primaryOption
                )
            }

            // Goods without pictures are not added to the recently viewed history.
            goods()?.takeIf { it.pictures.isNotEmpty() }?.let { safeGoods ->
                recentlyViewedGoodsHistoryManager.addRecentlyViewedGoods(
                    RecentlyViewedGoods(
                        id = safeGoods.id,
                        imageUrl = ImageUrls.sizedUrl(safeGoods.pictures.first().id, ImageSize.S_200.size, ImageSize.S_200.size),
                        brandName = safeGoods.brand?.name,
                        goodsName = safeGoods.name,
                        discountRate = safeGoods.discountRate,
                        price = safeGoods.price
                    )
                )
            }

            // The restock list is applied only when it is non-empty. A null or empty result leaves
            // the previous restockRequests as they were.
            restockNotificationDeferred.await()?.let {
                if (it.isNotEmpty()) {
                    setState { copy(restockRequests = it) }
                }
            }

        } catch (e: Exception) {
            // This catches any exception that escapes the body above, such as one thrown by
            // awaitState or by code outside the per-request try blocks.
            e.printStackTrace()
            // primaryOptionName is reset together with Fail, so no option name is left over from
            // earlier goods.
            setState { copy(initialFetchRequest = Fail(e), primaryOptionName = null) }
        }
    }

    /**
     * 최신 리뷰와 리뷰 통계를 가져옵니다.
     */
    fun fetchReviews() = viewModelScope.launch {
        // The goodsId is read once here and shared by all three review requests.
        val state = awaitState()

        // This runs from fetch and can also be called on its own; a call made while reviews load
        // is ignored.
        if (state.reviewRequest is Loading) {
            return@launch
        }

        setState { copy(reviewRequest = Loading()) }

        try {
            // The goodsId.toInt conversion sits inside each try, so a non-numeric id yields nulls
            // here and not Fail.
            val reviewStatisticsDeferred = async {
                try {
                    // 리뷰 통계 가져오기
                    apiServiceManager.getReviewStatistics(state.goodsId.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // These are the latest three reviews of the default type.
            val reviewsDeferred = async {
                try {
                    // 리뷰 가져오기
                    reviewRepository.getLatestReviews(state.goodsId.toInt(), 3)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // These are the latest five reviews of type STYLE.
            val styleReviewsDeferred = async {
                try {
                    // 스타일 리뷰 가져오기
                    reviewRepository.getLatestReviews(state.goodsId.toInt(), 5, ReviewType.STYLE)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            // The three requests already run at once; these awaits only collect them, so the total
            // wait is set by the slowest one.
            val statistics = reviewStatisticsDeferred.await()
            val reviews = reviewsDeferred.await()
            val styles = styleReviewsDeferred.await()

            // reviewRequest 설정
            setState {
                // Every request catches its own error, so reviewRequest becomes Success even when
                // all three return null, and the matching flat fields are then null. The combined
                // object and the flat fields are written in one copy.
                copy(
                    reviewRequest = Success(
                        GoodsDetailReview(
                            statistics = statistics,
                            reviews = reviews,
                            styles = styles
                        )
                    ),
                    reviewStatistics = statistics,
                    reviews = reviews?.goodsReviews,
                    reviewsTotal = reviews?.total,
                    styleReviews = styles?.goodsReviews,
                    styleReviewsTotal = styles?.total
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This is reached only by exceptions outside the three per-request try blocks.
            setState { copy(reviewRequest = Fail(e)) }
        }
    }

    /**
     * QnA 데이터 가져오기.
     * limit와 offset 변수를 사용하여 오프셋 페이징을 사용합니다.
     */
    fun fetchQnaPage(offset: Int = 0, limit: Int = 10) = withState { state ->
        if (state.qnaRequest is Loading) {
            // A page request already in flight makes later calls no-ops.
            return@withState
        }

        // execute first delivers Loading and then Success or Fail. qna is replaced by each new
        // page, and it keeps the previous value while loading or after failure because it() is
        // null then.
        getGoodsQnaUseCase.getQnas(state.goodsId, offset, limit).execute {
            copy(qnaRequest = it, qna = it() ?: qna)
        }
    }

    /**
     * 다음 QnA 페이지를 로드합니다.
     * 첫 페이지를 불러오기 전이거나 로딩 중이면 무시합니다.
     */
    fun loadNextQnaPage() = withState { state ->
        if (state.qnaRequest !is Uninitialized && state.qnaRequest !is Loading) {
            // This is reached only after a first page finished, whether it succeeded or failed.
            // The next URL comes from the last loaded page's paging.
            val next = state.qna?.paging?.next
            // A null or blank next link means there is no further page, so nothing is requested.
            if (next.isNullOrBlank()) {
                return@withState
            }

            // The result merges into state the same way as in fetchQnaPage, so the next page
            // replaces qna.
            getNextGoodsQnaUseCase.getQnaByUrl(next).execute {
                copy(qnaRequest = it, qna = it() ?: qna)
            }
        }
    }

    /**
     * 좋아요 요청.
     * [likeRequest] 요청이 진행 중이면 바로 종료
     * 상태를 먼저 반영한 뒤 요청합니다.
     */
    fun like() = withState { state ->
        if (state.likeRequest is Loading) {
            // While a like or unlike request is in flight, repeated taps are dropped.
            return@withState
        }

        // The current values are kept so they can be restored if the request fails.
        val likeCount = state.goods?.likeCount
        val isLiked = state.goods?.isLiked

        // The UI is updated before the request; for example likeCount 10 shows 11 with isLiked
        // true.
        setState { updateLike(state.goods, isLiked = true, likeCount = likeCount?.plus(1)) }
        // On Fail the saved values are written back, for example 11 returns to 10 with the earlier
        // isLiked. On Loading or Success only likeRequest changes.
        suspend { likeGoodsUseCase(state.goodsId) }.execute {
            if (it is Fail) {
                updateLike(state.goods, isLiked = isLiked, likeCount = likeCount).copy(likeRequest = it)
            } else {
                copy(likeRequest = it)
            }
        }
    }

    /**
     * 좋아요 취소 요청.
     * [likeRequest] 요청이 진행 중이면 바로 종료
     * 상태를 먼저 반영한 뒤 요청합니다.
     */
    fun clearLike() = withState { state ->
        if (state.likeRequest is Loading) {
            return@withState
        }

        val likeCount = state.goods?.likeCount
        val isLiked = state.goods?.isLiked

        // The UI is updated before the request; for example likeCount 10 shows 9 with isLiked
        // false.
        setState { updateLike(state.goods, isLiked = false, likeCount = likeCount?.minus(1)) }
        suspend { clearLikeGoodsUseCase(state.goodsId) }.execute {
            if (it is Fail) {
                // On Fail the saved count and isLiked are restored. On Loading or Success only
                // likeRequest changes.
                updateLike(state.goods, isLiked = isLiked, likeCount = likeCount).copy(likeRequest = it)
            } else {
                copy(likeRequest = it)
            }
        }
    }

    /**
     * 장바구니에 담을때 호출됨
     */
    fun addCart(cart: Cart) {
        // An empty cart returns without touching addCartRequest.
        if (cart.data.isEmpty()) {
            return
        }

        // Loading, then Success or Fail, is written to addCartRequest.
        addCartUseCase.addToCart(cart).execute { copy(addCartRequest = it) }
    }

    /**
     * 상품을 구매합니다.
     */
    fun orderGoods(goodsOrderReqs: List<GoodsOrderReq>) {
        // An empty list returns without touching orderGoodsRequest.
        if (goodsOrderReqs.isEmpty()) {
            return
        }

        // The order result goes to orderGoodsRequest.
        orderGoodsUseCase.createOrder(goodsOrderReqs).execute { copy(orderGoodsRequest = it) }
    }

    /**
     * 주문 요청 목록으로 상품을 구매합니다.
     */
    fun orderGoodsByRequests(orderRequests: List<GoodsOrderReq>) {
        // An empty list returns without touching giftGoodsRequest.
        if (orderRequests.isEmpty()) {
            return
        }

        // This uses the same use case as orderGoods but writes to giftGoodsRequest, so observers
        // of each field can tell the two flows apart.
        orderGoodsUseCase.createOrder(orderRequests).execute { copy(giftGoodsRequest = it) }
    }

    /**
     * 선택한 옵션의 재입고 알림 신청
     */
    fun selectOption(optionId: String, optionNames: List<String>) = withState { state ->
        suspend { requestRestockNotification.invoke(state.goodsId, RequestRestockNotification(optionId, emptyList())) }.execute {
            // The request carries optionId with an empty sub-option list. optionNames are stored
            // with every Async update of restockNotificationRequest.
            copy(restockNotificationRequest = it, restockOptionNames = optionNames)
        }
    }

    /**
     * 이벤트 완료되면 초기화
     */
    fun clearPendingEvent() {
        // Only initialOptionSelectionInfo is reset; every other field stays.
        setState {
            copy(
                initialOptionSelectionInfo = null
            )
        }
    }

    /**
     * 콘텐츠 탭 선택 이벤트
     */
    fun selectContentsTab(tabItem: GoodsDetailContentsTab.TabItem) {
        setState { copy(selectedContentsTabItem = tabItem) }
    }

    /**
     * [setBottomSheetVisible] 제품 옵션 선택 대화 상자를 표시/숨기는 데 사용할 수 있습니다.
     */
    fun setBottomSheetVisible(isVisible: Boolean) {
        setState { copy(isBottomSheetVisible = isVisible) }
    }

    /**
     * [setDescriptionExpanded] 굿즈 설명 뷰를 표시/숨기는 데 사용할 수 있습니다.
     */
    fun setDescriptionExpanded(isDescriptionExpanded: Boolean) {
        setState { copy(isDescriptionExpand = isDescriptionExpanded) }
    }

    /**
     * 사진 선택 항목 설정.
     * @param pictureIndex 사진 항목 선택의 색인입니다.
     * @param selected 선택 상태.
     */
    fun setPictureSelected(pictureIndex: Int, selected: Boolean) {
        // This stores selected under the key pictureIndex in reviewDescriptionExpandedMap through
        // PutSelectedOptionReducer.
        setState(PutSelectedOptionReducer(pictureIndex, selected))
    }

    /**
     * 선택한 옵션을 설정하십시오.
     * @param selectedOptions 선택한 옵션입니다.
     */
    fun selectOptions(selectedOptions: Map<Goods.Option, Int>) {
        setState { copy(selectedOptions = selectedOptions) }
    }

    /**
     * 선택한 하위 옵션 설정
     * @param selectedSubOptions 선택한 하위 옵션입니다.
     */
    fun selectSubOptions(selectedSubOptions: List<SubOption>) {
        setState { copy(selectedSubOptions = selectedSubOptions) }
    }

    /**
     * QnA 상태를 변경하면 긴 텍스트를 표시/숨김 할 수 있습니다.
     * @param qnaId 굿즈 QnA ID입니다.
     */
    fun toggleQna(qnaId: String) {
        // The qnaId is added to qnaReplyOpenedIds if absent, or removed if present.
        setState(ToggleSubOptionReducer(qnaId))
    }

    fun requestRestockNotification(optionId: String, subOptionIds: List<String>) {
        // withState runs the handler once with the current state. The handler does the Loading
        // check and the request.
        withState(RestockNotificationStateHandler(optionId, subOptionIds))
    }

    /**
     * This shares ToggleSubOptionReducer with toggleQna, so the id is toggled in
     * qnaReplyOpenedIds.
     */
    fun toggleSubOption(id: String) =
        setState(ToggleSubOptionReducer(id))

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class ToggleSubOptionReducer(private val id: String) : (GoodsDetailState) -> GoodsDetailState {
        // The list is copied so the previous state's list is never mutated.
        override fun invoke(state: GoodsDetailState): GoodsDetailState {
            val newVal = state.qnaReplyOpenedIds.toMutableList()
            // For example, with ["a"], toggling "a" gives [] and toggling "b" gives ["a", "b"].
            // Only the first matching entry is removed.
            if (newVal.contains(id)) newVal.remove(id)
            else newVal.add(id)
            return state.copy(qnaReplyOpenedIds = newVal)
        }
    }

    fun setSelectedSubOptions(selectedSubOptions: List<SubOption>) =
        setState(SetSelectedSubOptionsReducer(selectedSubOptions))

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class SetSelectedSubOptionsReducer(private val selectedSubOptions: List<SubOption>) : (GoodsDetailState) -> GoodsDetailState {
        // The given list replaces the old one outright; nothing is merged.
        override fun invoke(state: GoodsDetailState): GoodsDetailState =
            state.copy(selectedSubOptions = selectedSubOptions)
    }

    fun setSelectedOptions(selectedOptions: Map<Goods.Option, Int>) =
        setState(SetSelectedOptionsReducer(selectedOptions))

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class SetSelectedOptionsReducer(private val selectedOptions: Map<Goods.Option, Int>) : (GoodsDetailState) -> GoodsDetailState {
        // The given map replaces the old one outright, with the option as key and the quantity as
        // value.
        override fun invoke(state: GoodsDetailState): GoodsDetailState =
            state.copy(selectedOptions = selectedOptions)
    }

    fun setReviewDescriptionExpandedState(field: Pair<Int, Boolean>) {
        // The Pair's first value is the map key and its second value is the expanded flag.
        setState(PutSelectedOptionReducer(field.first, field.second))
    }

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class PutSelectedOptionReducer(private val key: Int, private val value: Boolean) : (GoodsDetailState) -> GoodsDetailState {
        /**
         * The map is copied before writing, so the old state is untouched; for example {0=false}
         * with key 0 and true gives {0=true}.
         */
        override fun invoke(state: GoodsDetailState) =
            state.copy(
                reviewDescriptionExpandedMap = state.reviewDescriptionExpandedMap.toMutableMap().apply {
                    this[key] = value
                }
            )
    }

    fun setReviewAnswersExpandedStateFalse() {
        setState(SetFlagStateReducer(false))
    }

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class SetFlagStateReducer(private val value: Boolean) : (GoodsDetailState) -> GoodsDetailState {
        /**
         * Only isReviewAnswersExpanded is set; setReviewAnswersExpandedStateFalse passes false.
         */
        override fun invoke(state: GoodsDetailState) =
            state.copy(isReviewAnswersExpanded = value)
    }

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class SetBooleanStateReducer(private val value: Boolean) : (GoodsDetailState) -> GoodsDetailState {
        /**
         * This sets only isDescriptionExpand.
         */
        override fun invoke(state: GoodsDetailState) =
            state.copy(isDescriptionExpand = value)
    }

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class SelectContentsTabReducer(private val tabItem: GoodsDetailContentsTab.TabItem) : (GoodsDetailState) -> GoodsDetailState {
        /**
         * This sets only selectedContentsTabItem.
         */
        override fun invoke(state: GoodsDetailState) =
            state.copy(selectedContentsTabItem = tabItem)
    }

    /**
     * async 결과를 giftGoodsRequest 에 반영하는 reducer 입니다.
     */
    object RestockRequestReducer : (GoodsDetailState, Async<Unit>) -> GoodsDetailState {
        /**
         * The given Async is written to giftGoodsRequest.
         */
        override fun invoke(state: GoodsDetailState, request: Async<Unit>) =
            state.copy(giftGoodsRequest = request)
    }

    /**
     * optionTitles 가 비어 있으면 첫 번째 옵션을 수량 1 로 selectedOptions 에 넣고,
     * selectedSubOptions 는 비워 줍니다.
     */
    object InitialOptionSelectionReducer : (GoodsDetailState) -> GoodsDetailState {
        /**
         * With optionTitles empty and options [A, B] the result is {A=1}. With non-empty
         * optionTitles, null goods or no options it is an empty map. selectedSubOptions is always
         * emptied.
         */
        override fun invoke(state: GoodsDetailState): GoodsDetailState =
            state.copy(
                selectedSubOptions = emptyList(),
                selectedOptions = state.goods?.optionInfo?.options?.firstOrNull()
                    .takeIf { state.goods?.optionInfo?.optionTitles.isNullOrEmpty() }
                    ?.let { mapOf(it to 1) }
                    .orEmpty()
            )
    }

    /**
     * 비동기 요청을 하고 async 상태에 따라 처리를 다 하는 reducer 입니다.
     */
    inner class RestockNotificationStateHandler(
        private val optionId: String,
        private val subOptionIds: List<String>
    ) : (GoodsDetailState) -> Unit {
        override fun invoke(state: GoodsDetailState) {
            // While a restock request is in flight, further calls return without requesting.
            if (state.restockNotificationRequest is Loading) return
            suspend {
                // Unlike selectOption, this request sends the given subOptionIds.
                requestRestockNotification.invoke(
                    state.goodsId,
                    RequestRestockNotification(optionId, subOptionIds)
                )
            }.execute { result ->
                // 재입고 알림 신청에 성공하면 해당 옵션을 갱신하고 선택된 하위 옵션을 비워 줍니다.
                if (result() != null) {
                    // On success only the option whose id equals optionId gets isRestockNotificationRequest = true;
                    // a null goods stays null, and null options become empty.
                    copy(
                        goods = goods?.copy(
                            optionInfo = goods.optionInfo?.copy(
                                options = goods.optionInfo?.options?.map {
                                    if (it.id == optionId) it.copy(isRestockNotificationRequest = true)
                                    else it
                                }.orEmpty()
                            )
                        ),
                        restockNotificationRequest = result,
                        selectedSubOptions = emptyList()
                    )
                } else {
                    // When result() is null, for example during Loading, only the request field
                    // changes, so goods and selectedSubOptions stay as they were.
                    copy(restockNotificationRequest = result)
                }
            }
        }
    }
}
