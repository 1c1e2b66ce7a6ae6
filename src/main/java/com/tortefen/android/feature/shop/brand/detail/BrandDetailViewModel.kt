package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.event.StyleEvent
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.style.BaseStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class BrandDetailViewModel  {
    private var styleListJob: Job? = null

    private fun onStyleFilterChanged(brandId: String, selectedStyleType: BrandDetailState.StyleType, selectedStyleSortType: StyleSortType) {
        viewModelScope.launch {
            launchStylesCoroutine(this, brandId, selectedStyleType, selectedStyleSortType)
        }
    }

    private suspend fun launchStylesCoroutine(coroutineScope: CoroutineScope, brandId: String, styleType: BrandDetailState.StyleType, sortType: StyleSortType) {
        // Waits for the previous style load to finish cancelling before starting a new one, so an
        // older response cannot overwrite the state set for the newer filter.
        styleListJob?.cancelAndJoin()
        styleListJob = coroutineScope.launch {
            loadStylesCoroutine(this, brandId, styleType, sortType)
        }
    }

    private suspend fun loadStylesCoroutine(coroutineScope: CoroutineScope, brandId: String, styleType: BrandDetailState.StyleType, sortType: StyleSortType) {
        val currentState = awaitState()
        // Nothing is loaded or reset until the first page fetch has succeeded.
        if (currentState.initialFetchRequest !is Success) {
            return
        }

        setState(ResetReviewsReducer)

        // Errors become a Fail state instead of being thrown. request() is null for Fail, so a
        // failed load also takes the empty-styles branch below.
        val request: Async<PagingApiResponse<BaseStyle>> = try {
            val response = brandStylesUseCase.getBrandStyles(brandId, styleType.queryType, sortType)
            Success(response)
        } catch (e: Exception) {
            e.printStackTrace()
            Fail(e)
        }
        setState(PagingResponseReducer(request))
        // This result is never awaited. It runs as a child of the style job, so cancelling that
        // job cancels it too.
        coroutineScope.async {
            ReviewsLoadCoroutine(this, request)
        }

        // Best reviews are only fetched when there are no styles and none were loaded before
        if (request() == null || request()?.data?.isEmpty() == true) {
            when {
                currentState.bestReviews != null -> {
                    setState(BestReviewsReducer(null))
                }
                else -> {
                    val bestReviews = try {
                        bestReviewsGateway.fetchBestReviews()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    setState(BestReviewsReducer(bestReviews))
                }
            }
        } else {
            setState(BestReviewsReducer(null))
        }
    }

    fun updateStyleLikedState(styleId: String, liked: Boolean) =
            setState {
                val updatedStyles = styleList?.copy(data = styleList.data.map {
                    if (it.id == styleId) {
                        it.copy(isScrapped = liked)
                    } else {
                        it
                    }
                })
                copy(styleList = updatedStyles)
            }

    /**
     * Returns a reducer that removes the style only once the request succeeds. While it is loading
     * or after it fails, the list is unchanged.
     */
    fun removeStyleById(styleId: String): (BrandDetailState, Async<Unit>) -> BrandDetailState = { currentState, request ->
        if (request is Success) {
            currentState.copy(styleList = currentState.styleList?.copy(data = currentState.styleList.data.filter { it.id != styleId }))
        } else {
            currentState
        }
    }
	
	    /**
	     * Applies only when the event's brand is the one shown; otherwise the state is returned as
	     * is.
	     */
	    private fun applyBrandFollowed(brandFollowed: Brand.Event.BrandFollowed): (BrandDetailState) -> BrandDetailState = { state ->
        state.brand?.takeIf { it.id == brandFollowed.brand.id }?.let {
            state.copy(brand = it.copy(isFollow = true))
        } ?: state
    }

    private fun applyBrandUnfollowed(brandUnfollowed: Brand.Event.BrandUnfollowed): (BrandDetailState) -> BrandDetailState = { state ->
        state.brand?.takeIf { it.id == brandUnfollowed.brandId }?.let {
            state.copy(brand = it.copy(isFollow = false))
        } ?: state
    }

    /**
     * Follows optimistically while Loading and reverts on Fail. Success keeps the follow already
     * set. This uses the passed brand, not state.brand.
     */
    private fun applyBrandFollowRequest(brand: Brand): (BrandDetailState, Async<Unit>) -> BrandDetailState = { state, result ->
        when (result) {
            is Loading -> state.copy(brand = brand.copy(isFollow = true))
            is Fail -> state.copy(brand = brand.copy(isFollow = false))
            else -> state
        }
    }
    // Global Events
    private fun incrementStyleLike(styleLiked: StyleEvent.StyleLiked): (BrandDetailState) -> BrandDetailState = { state ->
        state.copy(styleList = state.styleList?.copy(data = state.styleList.data.map { style ->
            if (style.id == styleLiked.style.id) {
                style.copy(isLiked = true, likeCount = style.likeCount + 1)
            } else {
                style
            }
        }))
    }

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
     * Appends the new page, e.g. 20 loaded plus 20 fetched gives 40. Paging and total come from
     * the response when there is one. A null goodsList stays null.
     */
    private fun mergeGoodsOverviews(state: Async<PagingGoodsOverviews>, response: PagingGoodsOverviews?): (BrandDetailState) -> BrandDetailState = { oldState ->
        oldState.copy(request = state, goodsList = oldState.goodsList?.copy(data = oldState.goodsList.data + (response?.data
                ?: emptyList()), paging = response?.paging ?: oldState.goodsList.paging, total = (response
                ?: oldState.goodsList).total))
    }

    private fun setFailedRequest(e: Exception): (BrandDetailState) -> BrandDetailState = { state ->
        state.copy(request = Fail(e))
    }

    private fun setLoadingRequest(): (BrandDetailState) -> BrandDetailState = { state ->
        state.copy(request = Loading())
    }

    override fun onCleared() {
        // A null job or one that has already completed is not cancelled.
        if (styleListJob?.isCompleted == false) {
            styleListJob?.cancel()
        }
    }
}
