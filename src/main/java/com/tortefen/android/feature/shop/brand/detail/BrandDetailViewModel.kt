/*
 * Holds and updates the state of a brand detail screen: the brand, its goods and styles lists with
 * paging, featured goods, best reviews, and follow and like status. The selectSubscribe calls in
 * init drive loading. A change to the brand id or to a goods filter reruns loadInitialData. A
 * change to the brand id or to a style filter reruns fetchStyleList. Work runs in viewModelScope,
 * and results reach state through setState, either as inline copies or as reducer objects and
 * functions. Follow, like and delete go through execute, so their reducers see Loading and then
 * Success or Fail. The shared styleListJob lets each new style load cancel the style job that is
 * running. Brand and style events reach the state only after observeBrandEvents is called.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.usecase.brand.BrandCategoriesUseCase
import com.tortefen.android.feature.usecase.brand.BrandDetailUseCase
import com.tortefen.android.feature.usecase.brand.BrandFeaturedProductsUseCase
import com.tortefen.android.feature.usecase.brand.BrandGoodsUseCase
import com.tortefen.android.feature.usecase.brand.BrandOverviewsUseCase
import com.tortefen.android.feature.usecase.brand.BrandStylesUseCase
import com.tortefen.android.feature.usecase.catalog.CatalogUseCase
import com.tortefen.android.di.repository.BestReviewsGateway
import com.tortefen.android.feature.follows.FollowBrandUseCase
import com.tortefen.android.feature.follows.UnfollowBrandUseCase
import com.tortefen.android.feature.shop.newproducts.NewProductReadTracker
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.cancelAndJoin

class BrandDetailViewModel(
    initialState: BrandDetailState,
    private val unreadBrandProductCounter: NewProductReadTracker,
    private val getBrand: BrandDetailUseCase,
    private val getBrandFeaturedGoods: BrandFeaturedProductsUseCase,
    private val searchCatalogsUseCase: CatalogUseCase,
    private val getBrandCategories: BrandCategoriesUseCase,
    private val getBrandGoods: BrandGoodsUseCase,
    private val getRelatedBrands: BrandOverviewsUseCase,
    private val getBestReviews: BestReviewsGateway,
    private val getBrandStyles: BrandStylesUseCase,
    private val followBrandUseCase: FollowBrandUseCase,
    private val unfollowBrandUseCase: UnfollowBrandUseCase,
    private val likeStyleUseCase: LikeStyleUseCase,
    private val unlikeStyleUseCase: UnlikeStyleUseCase,
    private val deleteStyleUseCase: DeleteStyleUseCase,
    private val apiServiceManager: ApiServiceManager,
    private val shopGatewayRepository: ShopRepository
) : MvRxViewModel<BrandDetailState>(initialState) {

    /**
     * Holds the event subscriptions made in observeBrandEvents. clearDisposables empties it and
     * leaves it usable, while onCleared disposes it for good.
     */
    private val disposables = CompositeDisposable()
    /**
     * The most recent style coroutine, which is either a full style reload or a next-page load.
     * launchStylesCoroutine cancels it and waits for it before starting another, and onCleared
     * cancels it if it has not completed.
     */
    private var styleListJob: Job? = null

    /**
     * brandId appears in both subscriptions, so a brand change starts both a full load and a style
     * reload. The style reload does nothing unless initialFetchRequest is already Success.
     */
    init {
        selectSubscribe(
            BrandDetailState::brandId,
            BrandDetailState::selectedGoodsCategory,
            BrandDetailState::selectedGoodsSortType,
            BrandDetailState::isGoodsFreeDelivery
        ) { _, _, _, _ ->
            loadInitialData()
        }

        selectSubscribe(
            BrandDetailState::brandId, BrandDetailState::selectedStyleType, BrandDetailState::selectedStyleSortType
        ) { _, _, _ ->
            fetchStyleList()
        }
    }

    /**
     * Drops the current subscriptions but keeps the container usable, so observeBrandEvents can
     * subscribe again afterwards.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Loads the brand with its first goods page, featured goods and styles at once. The tab opens
     * on STYLES only when there are styles and no goods; best reviews are fetched only when there
     * are no styles. The brand's new goods count as read once it has loaded.
     */
    fun loadInitialData() = withState { state ->
        if (state.initialFetchRequest is Loading) return@withState
        // This Loading blocks repeat calls through the guard above, but only until the brand
        // arrives. At that point initialFetchRequest becomes Success while goods, featured goods
        // and styles may still be pending.
        setState { copy(initialFetchRequest = Loading()) }
        viewModelScope.launch {
            try {
                val brandId = state.brandId
                // All four requests start together. Only the brand request can throw out to the
                // catch below and turn the whole load into Fail. Featured goods fall back to null,
                // and goods and styles are wrapped by asAsync.
                val brandDeferred = async { getBrand.getBrand(brandId) }
                val featuredDeferred = async { runCatching { getBrandFeaturedGoods.getFeaturedProducts(brandId) }.getOrNull() }
                val goodsDeferred = async {
                    // The filters come from the state captured when withState ran. A filter change
                    // during this load takes effect through the next loadInitialData call.
                    asAsync { getBrandGoods.getBrandGoods(brandId, state.selectedGoodsCategory.id, state.isGoodsFreeDelivery, state.selectedGoodsSortType) }
                }
                val stylesDeferred = async {
                    asAsync { getBrandStyles.getBrandStyles(brandId, state.selectedStyleType.queryType, state.selectedStyleSortType) }
                }

                val brand = brandDeferred.await()
                setState { copy(initialFetchRequest = Success(brand), brand = brand) }

                val goods = goodsDeferred.await()
                // If the goods request fails, goodsFetchRequest carries the Fail while the
                // previous list and total stay in place.
                setState { copy(goodsFetchRequest = goods, goodsList = goods() ?: goodsList, goodsTotalCount = goods()?.total ?: goodsTotalCount) }
                // Coupon info is fetched in a child coroutine, so the featured-goods and styles
                // steps below do not wait for it.
                goods()?.let { launch { setLowestGoodsCouponInfo(it) } }

                val featuredGoods = featuredDeferred.await()
                setState { copy(featuredGoods = featuredGoods) }

                val styles = stylesDeferred.await()
                val hasStyles = !styles()?.data.isNullOrEmpty()
                // Some examples: zero goods and three styles opens STYLES. Failed goods, which
                // give null data, together with any styles also opens STYLES. Any goods at all, or
                // no styles, opens GOODS.
                val tab = if (hasStyles && goods()?.data.isNullOrEmpty()) BrandDetailState.BrandDetailTab.STYLES else BrandDetailState.BrandDetailTab.GOODS
                setState { copy(selectedTab = tab, stylesFetchRequest = styles, styleList = styles() ?: styleList, styleTotalCount = styles()?.total ?: styleTotalCount) }
                styles()?.let { launch { setStyleCommentPreviewAndReactions(this, it) } }

                // A failed best-reviews fetch stores null, the same value that is stored when
                // styles exist.
                val bestReviews = if (hasStyles) null else runCatching { getBestReviews.fetchBestReviews() }.getOrNull()
                setState { copy(bestReviews = bestReviews) }
                // Reached only if no step above threw, so a brand failure leaves the new goods
                // unread.
                unreadBrandProductCounter.markBrandRead(brandId)
            } catch (e: Exception) {
                e.printStackTrace()
                setState { copy(initialFetchRequest = Fail(e)) }
            }
        }
    }

    /** The request's result as Success, or Fail with what it threw. */
    private suspend fun <T> asAsync(request: suspend () -> T): Async<T> = try {
        Success(request())
    } catch (e: Exception) {
        e.printStackTrace()
        Fail(e)
    }

    /**
     * The argument is a comma-joined list of ids. Returns the overviews keyed by their id, or an
     * empty map for an empty argument or a failed request. If an id repeats, toMap keeps the last
     * overview for it.
     */
    private suspend fun getGoodsOverviewList(styleId: String): Map<String, GoodsOverviewContent> {
        return if (styleId.isEmpty()) {
            emptyMap()
        } else {
            try {
                shopGatewayRepository.getGoodsOverviewContents(styleId).map { it.id to it }.toMap()
            } catch (e: Exception) {
                emptyMap()
            }
        }
    }

    private suspend fun setLowestGoodsCouponInfo(overviews: PagingGoodsOverviews) {
        // Goods with ids 11 and 12 give "11,12". An empty page gives an empty string, so no
        // request is made and the state stays unchanged.
        val goodsIds = overviews.data.joinToString(",") { it.id }
        val goodsOverviewMap = getGoodsOverviewList(goodsIds)
        if (goodsOverviewMap.isEmpty()) {
            return
        }
        setState(MergeGoodsCouponInfoAction(goodsOverviewMap))
    }

    /**
     * Changes only isLiked and leaves likeCount as it is. The event reducers further down change
     * both.
     */
    fun updateStyleLike(styleId: String, isLiked: Boolean) {
        updateStyleLikedState(styleId, isLiked)
    }

    /**
     * execute calls the reducer with Loading, then with Success or Fail. applyBrandFollowRequest
     * shows the brand as followed while the request runs and reverts it on Fail.
     */
    fun followBrand(brand: Brand) {
        suspend {
            followBrandUseCase.follow(brand).await()
        }.execute { applyBrandFollowRequest(brand)(this, it) }
    }

    /**
     * Shows the brand as unfollowed while the request runs and as followed again if the request
     * fails.
     */
    fun unfollowBrand(brand: Brand) {
        suspend {
            unfollowBrandUseCase.unfollowBrand(brand.id).await()
        }.execute { updateBrandUnfollowRequest(brand, it) }
    }

    /**
     * The request's Async states go to LikeStyleReducer, and UnlikeStyleReducer plays the same
     * role for unlikeStyle.
     */
    fun likeStyle(style: BaseStyle) {
        suspend {
            likeStyleUseCase.likeStyle(style).await()
        }.execute { LikeStyleReducer(style)(this, it) }
    }

    fun unlikeStyle(style: BaseStyle) {
        suspend {
            unlikeStyleUseCase.unlikeStyle(style).await()
        }.execute { UnlikeStyleReducer(style)(this, it) }
    }

    fun deleteStyle(styleId: String) {
        // The delete call's result is executed directly, without a suspend wrapper. The style
        // leaves the list only once the delete succeeds.
        deleteStyleUseCase.deleteStyle(styleId).execute { removeStyleById(styleId)(this, it) }
    }

    fun setFilterEnabled(isGoodsCategoriesTabOpen: Boolean) {
        setState { copy(isGoodsCategoriesTabOpen = isGoodsCategoriesTabOpen) }
    }

    /**
     * isGoodsFreeDelivery is one of the properties watched in init, so changing it reloads the
     * brand, goods and styles through loadInitialData.
     */
    fun setSortEnabled(isGoodsFreeDelivery: Boolean) {
        setState { copy(isGoodsFreeDelivery = isGoodsFreeDelivery) }
    }

    /**
     * A change to the style sort reloads only the styles, through fetchStyleList.
     */
    fun setSortOrder(sortType: StyleSortType) {
        setState { copy(selectedStyleSortType = sortType) }
    }

    /**
     * A change to the goods sort, like a change to the goods category below, reruns
     * loadInitialData.
     */
    fun setSortType(sortType: GoodsSortOrder) {
        setState { copy(selectedGoodsSortType = sortType) }
    }

    /**
     * A change to the style type reloads only the styles.
     */
    fun setStyleType(styleType: BrandDetailState.StyleType) {
        setState { copy(selectedStyleType = styleType) }
    }

    /**
     * Changes only the selected tab and triggers no load.
     */
    fun setTab(tab: BrandDetailState.BrandDetailTab) {
        setState { copy(selectedTab = tab) }
    }

    fun setGoodsCategory(goodsCategory: BrandDetailState.GoodsCategory) {
        setState { copy(selectedGoodsCategory = goodsCategory) }
    }

    fun setCouponId(couponId: String) {
        setState(ApplyCouponUsableAction(couponId))
    }

    /**
     * Runs only when the first style page succeeded, no next-page request is Loading, and paging
     * has a next URL. The launched coroutine becomes styleListJob, so a later style reload cancels
     * it.
     */
    fun getNextStyleList() = withState { state ->
        val paging = state.styleList?.paging
        if (state.stylesFetchRequest is Success && state.stylesNextFetchRequest !is Loading) {
            paging?.next?.let { nextUrl ->
                styleListJob = viewModelScope.launch {
                    try {
                        setState { copy(stylesNextFetchRequest = Loading()) }
                        val apiResponse: Async<PagingApiResponse<BaseStyle>> = try {
                            Success(getBrandStyles.getStyles(nextUrl))
                        } catch (throwable: Exception) {
                            throwable.printStackTrace()
                            Fail(throwable)
                        }
                        // Appends the new page and takes its paging. For example, 20 loaded styles
                        // plus a page of 20 gives 40. On Fail, or when styleList is null, the list
                        // is left unchanged.
                        setState { copy(stylesNextFetchRequest = apiResponse, styleList = apiResponse()?.let { page -> styleList?.copy(data = styleList.data + page.data, paging = page.paging) } ?: styleList) }
                        // The preview fetch is a child of styleListJob, so cancelling that job
                        // also stops the fetch.
                        async {
                            apiResponse()?.let { setStyleCommentPreviewAndReactions(this, it) }
                        }
                    } catch (throwable: Exception) {
                        setState { copy(stylesNextFetchRequest = Fail(throwable)) }
                    }
                }
            }
        }
    }

    /**
     * The next goods page, from the loaded page's next URL, appended to the list; runs only after
     * the first page succeeded and while no next-page request is Loading.
     */
    fun getNextGoodsList() = withState { state ->
        val nextUrl = state.goodsList?.paging?.next ?: return@withState
        if (state.goodsFetchRequest !is Success || state.goodsNextFetchRequest is Loading) return@withState
        // The Loading state is set before launching, so further calls return at the guard until
        // this page ends in Success or Fail.
        setState(setLoadingRequest())
        viewModelScope.launch {
            try {
                val page = shopGatewayRepository.getPagingGoodsOverviews(nextUrl)
                // Appends the page and stores Success as goodsNextFetchRequest. Coupon info for
                // the new goods is then awaited within this same coroutine.
                setState(mergeGoodsOverviews(Success(page), page))
                setLowestGoodsCouponInfo(page)
            } catch (e: Exception) {
                // A failure changes only goodsNextFetchRequest and keeps the loaded goods.
                setState(setFailedRequest(e))
            }
        }
    }

    fun fetchStyleList() = viewModelScope.launch {
        // awaitState reads the latest state, so the style filters in use are the ones that
        // triggered this call.
        val state = awaitState()
        launchStylesCoroutine(this, state.brandId, state.selectedStyleType, state.selectedStyleSortType)
    }

    /**
     * The given scope owns both child requests, so cancelling it cancels them. A page with no
     * styles returns before any request is made.
     */
    internal suspend fun setStyleCommentPreviewAndReactions(
        viewModel: CoroutineScope,
        styleResponse: PagingApiResponse<BaseStyle>
    ) {
        val styleIds = styleResponse.data.joinToString(",") { it.id }
        if (styleIds.isBlank()) {
            return
        }
        // Comment previews and reactions are fetched in parallel; a failed request yields null.
        val commentPreviewDeferred = viewModel.async {
            try {
                apiServiceManager.getCommentPreviews(styleIds).await()
            } catch (e: Exception) {
                null
            }
        }
        val styleReactionsDeferred = viewModel.async {
            try {
                apiServiceManager.getStyleReactions(styleIds).await()
            } catch (e: Exception) {
                null
            }
        }
        val commentPreview = commentPreviewDeferred.await()
        val styleReaction = styleReactionsDeferred.await()
        // Runs once, after both requests have finished. Either result may be null.
        setState(ApplyCommentPreviewAction(commentPreview, styleReaction))
    }

    /**
     * Each call adds four more subscriptions. Calling it again without clearDisposables applies
     * every event once per call, so a like would add two to likeCount.
     */
    fun observeBrandEvents() {
        disposables += Brand.event.ofType<Brand.Event.BrandFollowed>()
            .subscribeBy(onNext = { event ->
                setState(applyBrandFollowed(event))
            })
            .disposeOnClear()
        disposables += Brand.event.ofType<Brand.Event.BrandUnfollowed>()
            .subscribeBy(onNext = { event ->
                setState(applyBrandUnfollowed(event))
            })
            .disposeOnClear()
        disposables += StyleEvent.stream.ofType<StyleEvent.StyleLiked>()
            .subscribeBy(onNext = { event ->
                setState(incrementStyleLike(event))
            })
            .disposeOnClear()
        disposables += StyleEvent.stream.ofType<StyleEvent.StyleUnliked>()
            .subscribeBy(onNext = { event ->
                setState(decrementStyleLike(event))
            })
            .disposeOnClear()
    }

    /**
     * Lets Mavericks build this view model by class and initial state.
     */
    companion object : MvRxViewModelFactory<BrandDetailViewModel, BrandDetailState>(BrandDetailViewModel::class)


    /**
     * Same style reload as fetchStyleList, but with the brand and filters passed in rather than
     * read from state.
     */
    private fun onStyleFilterChanged(brandId: String, selectedStyleType: BrandDetailState.StyleType, selectedStyleSortType: StyleSortType) {
        viewModelScope.launch {
            launchStylesCoroutine(this, brandId, selectedStyleType, selectedStyleSortType)
        }
    }

    private suspend fun launchStylesCoroutine(coroutineScope: CoroutineScope, brandId: String, styleType: BrandDetailState.StyleType, sortType: StyleSortType) {
        // Waits for the previous style job to finish cancelling, so its results cannot land after
        // the new load has started.
        styleListJob?.cancelAndJoin()
        styleListJob = coroutineScope.launch {
            loadStylesCoroutine(this, brandId, styleType, sortType)
        }
    }

    /**
     * Skips the load until the initial load succeeded, because loadInitialData fetches the first
     * style page itself.
     */
    private suspend fun loadStylesCoroutine(coroutineScope: CoroutineScope, brandId: String, styleType: BrandDetailState.StyleType, sortType: StyleSortType) {
        val currentState = awaitState()
        if (currentState.initialFetchRequest !is Success) {
            return
        }

        setState(ResetReviewsReducer)

        val request: Async<PagingApiResponse<BaseStyle>> = try {
            val response = getBrandStyles.getBrandStyles(brandId, styleType.queryType, sortType)
            Success(response)
        } catch (e: Exception) {
            e.printStackTrace()
            Fail(e)
        }
        // A failed request is stored as Fail as well, so the screen can show the error in place of
        // the list.
        setState(PagingResponseReducer(request))
        // loadReviews runs in a child coroutine and is not awaited, so the best-reviews step below
        // continues without waiting.
        coroutineScope.async {
            loadReviews(this, request)
        }

        // Best reviews are only fetched when there are no styles and none were loaded before
        if (request() == null || request()?.data?.isEmpty() == true) {
            // A failed request counts as having no styles, because request() is null. If
            // bestReviews was non-null before this load, it is cleared rather than fetched again.
            // Only when it was null are best reviews fetched, and a failure there stores null.
            when {
                currentState.bestReviews != null -> {
                    setState(BestReviewsReducer(null))
                }
                else -> {
                    val bestReviews = try {
                        getBestReviews.fetchBestReviews()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    setState(BestReviewsReducer(bestReviews))
                }
            }
        } else {
            // The styles are present, so no best reviews are shown.
            setState(BestReviewsReducer(null))
        }
    }

    /**
     * Every style with a matching id gets the new isLiked value. A null styleList stays null.
     */
    fun updateStyleLikedState(styleId: String, liked: Boolean) =
            setState {
                val updatedStyles = styleList?.copy(data = styleList.data.map {
                    if (it.id == styleId) {
                        it.copy(isLiked = liked)
                    } else {
                        it
                    }
                })
                copy(styleList = updatedStyles)
            }

    /**
     * Returns a reducer for execute. Loading and Fail leave the state unchanged, and Success
     * removes every style with that id.
     */
    fun removeStyleById(styleId: String): (BrandDetailState, Async<Unit>) -> BrandDetailState = { currentState, request ->
        if (request is Success) {
            currentState.copy(styleList = currentState.styleList?.copy(data = currentState.styleList.data.filter { it.id != styleId }))
        } else {
            currentState
        }
    }
	
	    /**
	     * Applies only when the event's brand id matches the displayed brand. Otherwise, or when
	     * no brand is loaded, the state is returned unchanged.
	     */
	    private fun applyBrandFollowed(brandFollowed: Brand.Event.BrandFollowed): (BrandDetailState) -> BrandDetailState = { state ->
        state.brand?.takeIf { it.id == brandFollowed.brand.id }?.let {
            state.copy(brand = it.copy(isFollowing = true))
        } ?: state
    }

    /**
     * Same matching rule as applyBrandFollowed, comparing against the event's brandId.
     */
    private fun applyBrandUnfollowed(brandUnfollowed: Brand.Event.BrandUnfollowed): (BrandDetailState) -> BrandDetailState = { state ->
        state.brand?.takeIf { it.id == brandUnfollowed.brandId }?.let {
            state.copy(brand = it.copy(isFollowing = false))
        } ?: state
    }

    /**
     * Copies the brand passed in rather than the one in state, so its other fields replace what
     * was shown. Success keeps the state that Loading already set.
     */
    private fun applyBrandFollowRequest(brand: Brand): (BrandDetailState, Async<Unit>) -> BrandDetailState = { state, result ->
        when (result) {
            is Loading -> state.copy(brand = brand.copy(isFollowing = true))
            is Fail -> state.copy(brand = brand.copy(isFollowing = false))
            else -> state
        }
    }

    /** The mirror of applyBrandFollowRequest: unfollows while Loading and follows again on Fail. */
    private fun BrandDetailState.updateBrandUnfollowRequest(brand: Brand, result: Async<Unit>): BrandDetailState = when (result) {
        is Loading -> copy(brand = brand.copy(isFollowing = false))
        is Fail -> copy(brand = brand.copy(isFollowing = true))
        else -> this
    }
    // Global Events
    private fun incrementStyleLike(styleLiked: StyleEvent.StyleLiked): (BrandDetailState) -> BrandDetailState = { state ->
        state.copy(styleList = state.styleList?.copy(data = state.styleList.data.map { style ->
            if (style.id == styleLiked.style.id) {
                // A likeCount of 5 becomes 6. The count rises on every matching event, whatever
                // isLiked was before.
                style.copy(isLiked = true, likeCount = style.likeCount + 1)
            } else {
                style
            }
        }))
    }

    /**
     * Mirror of incrementStyleLike. Matching styles are set unliked and lose one like, so 6
     * becomes 5.
     */
    private fun decrementStyleLike(styleUnliked: StyleEvent.StyleUnliked): (BrandDetailState) -> BrandDetailState = { state ->
        state.copy(styleList = state.styleList?.copy(data = state.styleList.data.map { style ->
            if (style.id == styleUnliked.style.id) {
                style.copy(isLiked = false, likeCount = style.likeCount - 1)
            } else {
                style
            }
        }))
    }

    /**
     * Appends the page's goods. Paging and total come from the response when it is non-null, and
     * otherwise stay as they were. For example, 20 loaded goods plus a page of 20 gives 40, with
     * the page's total. A null goodsList stays null.
     */
    private fun mergeGoodsOverviews(state: Async<PagingGoodsOverviews>, response: PagingGoodsOverviews?): (BrandDetailState) -> BrandDetailState = { oldState ->
        oldState.copy(goodsNextFetchRequest = state, goodsList = oldState.goodsList?.copy(data = oldState.goodsList.data + (response?.data
                ?: emptyList()), paging = response?.paging ?: oldState.goodsList.paging, total = (response
                ?: oldState.goodsList).total))
    }

    /**
     * Changes only goodsNextFetchRequest, so the goods already loaded stay visible.
     */
    private fun setFailedRequest(e: Exception): (BrandDetailState) -> BrandDetailState = { state ->
        state.copy(goodsNextFetchRequest = Fail(e))
    }

    private fun setLoadingRequest(): (BrandDetailState) -> BrandDetailState = { state ->
        state.copy(goodsNextFetchRequest = Loading())
    }

    /**
     * Stops any unfinished style job and the event subscriptions before the base class clears its
     * own resources.
     */
    override fun onCleared() {
        if (styleListJob?.isCompleted == false) {
            styleListJob?.cancel()
        }
        disposables.dispose()
        super.onCleared()
    }
}
