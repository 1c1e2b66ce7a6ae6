/*
 * Runs the brand detail screen's first load. It marks the request as Loading, then starts the
 * brand, featured, goods and styles requests in parallel on the given scope, all sharing one state
 * snapshot. It awaits them in a fixed order, writes each result to state and launches follow-up
 * saves, merges and supplements without waiting for them. The styles result decides the initial
 * tab and whether best reviews are fetched. An exception thrown inside this flow is logged and
 * stored as a Fail.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class InitialFetch(val viewModel: BrandDetailViewModel) {

    suspend fun run(scope: CoroutineScope) {
        try {
            val state = viewModel.awaitState()
            // Returning early while a load is in progress keeps repeated calls from starting
            // duplicate requests.
            if (state.initialFetchRequest is Loading) return
            viewModel.applyState { copy(initialFetchRequest = Loading()) }

            // Every request reads the snapshot taken above, before initialFetchRequest was set to
            // Loading.
            val brandDeferred = scope.async { BrandRequestSuspend(this@InitialFetch, state).invoke() }
            val featuredDeferred = scope.async { FeaturedGoodsFetch(this@InitialFetch, state).invoke() }
            scope.async { FetchFeaturedProductsSuspend(this@InitialFetch, state).invoke() }
            val goodsDeferred = scope.async { BrandGoodsRequestSuspend(this@InitialFetch, state).invoke() }
            val styleDeferred = scope.async { StylesRequestFetch(this@InitialFetch, state).invoke() }

            val brandResult = brandDeferred.await()
            viewModel.applyState { copy(brandRequest = brandResult) }
            // Follow-up work is launched without being awaited, so slow saves do not hold back
            // later state updates.
            scope.async { BrandResultSaver(this@InitialFetch, brandResult).invoke() }

            val goodsResult = goodsDeferred.await()
            // Invoking the Async returns its value, or null when it holds none, so overviews are
            // saved only when goods loaded.
            val goodsOverviews = goodsResult()
            if (goodsOverviews != null) {
                scope.async { GoodsOverviewsSaver(goodsOverviews, this@InitialFetch).invoke() }
            }
            viewModel.applyState { copy(goods = goodsResult) }

            // 특집 상품: 결과 반영 후 쿠폰 정보 병합을 비동기로 처리
            val featuredResult = featuredDeferred.await()
            viewModel.applyState { copy(featuredGoods = featuredResult) }
            if (featuredResult != null) {
                scope.async { FeaturedProductsMerger(featuredResult, this@InitialFetch).invoke() }
            }
            if (featuredResult != null) {
                val size = featuredResult.data.size
                // Only a non-empty list of fewer than 30 items is supplemented: 12 items starts
                // the fetch, while 0 or 30 items do not.
                if (size in 1 until 30) {
                    scope.async { FeaturedGoodsSupplementFetch(this@InitialFetch, state, featuredResult).invoke() }
                }
            }
            scope.async { BrandGoodsResultSaver(this@InitialFetch, brandResult, goodsResult).invoke() }

            val styleResult = styleDeferred.await()
            val styleData = styleResult()?.data
            // No styles gives GOODS. Styles with empty or missing goods give STYLES. Styles
            // together with goods give GOODS.
            val selectedTab = if (styleData.isNullOrEmpty()) {
                BrandDetailState.Tab.GOODS
            } else {
                if (goodsResult()?.data.isNullOrEmpty()) BrandDetailState.Tab.STYLES else BrandDetailState.Tab.GOODS
            }
            viewModel.applyState { copy(selectedTab = selectedTab, styles = styleResult) }
            scope.async { StylesRequestStateSaver(this@InitialFetch, styleResult).invoke() }

            // 스타일 결과가 없거나 비어 있을 때만 베스트 리뷰를 불러옴
            val bestReviews = if (styleResult() == null || styleResult()?.data?.isEmpty() == true) {
                // A failed best-review fetch is logged and stored as null instead of failing the
                // whole load.
                try {
                    viewModel.bestReviewsGateway.fetchBestReviews()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            viewModel.applyState { copy(bestReviews = bestReviews) }
            // This is reached only if every earlier awaited step finished without throwing.
            viewModel.unreadBrandProductCounter.reset(state.brandId)

        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.applyState { copy(initialFetchRequest = Fail(e)) }
        }
    }
}
