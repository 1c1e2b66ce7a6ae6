/*
 * Drives a goods picker that shows either a recommendation list or keyword search results, each
 * loaded page by page. Every public method reads state through withState, drops duplicate or
 * premature requests, then runs a use case with execute so each result is copied into state. Each
 * mode keeps a first-page request, a next-page request, an accumulated list and a next URL. The
 * isSearching flag decides which mode fetchNextGoods continues.
 */
package com.tortefen.android.feature.upload.search

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.feature.upload.goods.RecommendGoodsListUseCase
import com.tortefen.android.feature.upload.goods.RecommendGoodsUseCase
import com.tortefen.android.feature.upload.goods.SearchGoodsPagingUseCase
import com.tortefen.android.feature.upload.goods.SearchGoodsUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.common.util.IntegerUtils
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.upload.UploadRecommendGoodsList

class UploadGoodsSearchViewModel(
    initialState: UploadGoodsSearchState,
    private val recommendGoodsUseCase: RecommendGoodsListUseCase,
    private val recommendGoodsNextUseCase: RecommendGoodsUseCase,
    private val searchGoodsUseCase: SearchGoodsPagingUseCase,
    private val searchGoodsNextUseCase: SearchGoodsUseCase,
) : MvRxViewModel<UploadGoodsSearchState>(initialState) {

    companion object : MvRxViewModelFactory<UploadGoodsSearchViewModel, UploadGoodsSearchState>(UploadGoodsSearchViewModel::class)

    /** 상품 추천을 위해 취향 상품 리스트를 갱신합니다. */
    fun fetchRecommendTaggableGoods(): Unit = withState { state ->
        if (!state.recommendGoodsRequest.shouldLoad) {
            return@withState
        }
        suspend { recommendGoodsUseCase.recommendGoodsList() }.execute(reducer = RecommendTaggableGoodsReducer)
    }

    /**
     * isSearching is set by a successful search and cleared by resetSearchState or a successful
     * recommendation load, so it picks which list grows.
     */
    fun fetchNextGoods(): Unit = withState {
        if (it.isSearching) {
            searchNextGoods()
        } else {
            recommendTaggableNextGoods()
        }
    }

    /** 취향 상품 다음 페이지를 가져옵니다. */
    fun recommendTaggableNextGoods(): Unit = withState {
        // Skips unless the first page has succeeded, no next page is in flight and a next URL exists;
        // otherwise another next-page request starts.
        if (it.recommendGoodsRequest !is Success || it.recommendGoodsNextRequest is Loading || it.nextRecommendGoodsUrl == null) return@withState
        // The URL comes from the same state snapshot the guard just checked for null.
        suspend { recommendGoodsNextUseCase.recommendGoods(it.nextRecommendGoodsUrl!!) }.execute(reducer = RecommendTaggableNextGoodsReducer)
    }

    /**
     * A new keyword replaces the search list rather than appending to it; calls made while a first
     * or next search page is in flight are ignored.
     */
    fun searchGoods(keyword: String): Unit = withState { state ->
        if (state.searchGoodsRequest is Loading || state.searchGoodsNextRequest is Loading) return@withState
        // Asks for a first page of 30 goods; until success only the request status changes, so
        // isSearching and earlier results stay as they were.
        suspend { searchGoodsUseCase.searchGoodsPaging(keyword, 30) }.execute {
            if (it is Success) {
                val data = it()
                copy(
                    searchGoodsRequest = it,
                    searchGoodsList = data,
                    nextSearchGoodsUrl = data.paging?.next,
                    searchTitle = "$keyword" + "의 " + IntegerUtils.formatWithCommas(data.total) + "개 검색 결과",
                    isSearching = true
                )
            } else {
                copy(searchGoodsRequest = it)
            }
        }
    }

    fun searchNextGoods(): Unit = withState { state ->
        if (state.searchGoodsRequest.shouldLoad || state.searchGoodsRequest is Loading || state.searchGoodsNextRequest is Loading || state.nextSearchGoodsUrl == null) {
            return@withState
        }
        suspend { searchGoodsNextUseCase.searchGoods(state.nextSearchGoodsUrl!!) }.execute(reducer = SearchNextGoodsReducer)
    }

    fun resetSearchState() {
        // Only the mode flag changes; the search results are kept, but the next fetchNextGoods
        // continues the recommendation list.
        setState { copy(isSearching = false) }
    }

    /**
     * On success this replaces the list, the next URL and the title, and leaves search mode;
     * otherwise it stores only the request status.
     */
    private object RecommendTaggableGoodsReducer : (UploadGoodsSearchState, Async<UploadRecommendGoodsList>) -> UploadGoodsSearchState {
        override fun invoke(state: UploadGoodsSearchState, result: Async<UploadRecommendGoodsList>): UploadGoodsSearchState {
            return if (result is Success) {
                val data = result()
                val paging = data.paging
                state.copy(recommendGoodsRequest = result, recommendGoodsList = data, nextRecommendGoodsUrl = paging?.next, recommendTitle = data.title, isSearching = false)
            } else {
                state.copy(recommendGoodsRequest = result)
            }
        }
    }

    private object RecommendTaggableNextGoodsReducer : (UploadGoodsSearchState, Async<UploadRecommendGoodsList>) -> UploadGoodsSearchState {
        override fun invoke(state: UploadGoodsSearchState, result: Async<UploadRecommendGoodsList>): UploadGoodsSearchState {
            return if (result is Success) {
                val prevData = state.recommendGoodsList
                // Appends the new page, so 30 held items plus 30 fetched give 60; with no list
                // held, the list stays null while the next URL still advances.
                val nextData = prevData?.copy(data = prevData.data + result().data)
                val paging = result().paging

                state.copy(recommendGoodsNextRequest = result, recommendGoodsList = nextData, nextRecommendGoodsUrl = paging?.next)
            } else {
                state.copy(recommendGoodsNextRequest = result)
            }
        }
    }

    /**
     * Mirrors the recommendation next-page reducer; a null paging.next makes the guard in
     * searchNextGoods stop further paging.
     */
    private object SearchNextGoodsReducer : (UploadGoodsSearchState, Async<PagingGoodsOverviews>) -> UploadGoodsSearchState {
        override fun invoke(state: UploadGoodsSearchState, result: Async<PagingGoodsOverviews>): UploadGoodsSearchState {
            return if (result is Success) {
                val prevData = state.searchGoodsList
                val nextData = prevData?.copy(data = prevData.data + result().data)
                val paging = result().paging

                state.copy(searchGoodsNextRequest = result, searchGoodsList = nextData, nextSearchGoodsUrl = paging?.next)
            } else {
                state.copy(searchGoodsNextRequest = result)
            }
        }
    }
}
