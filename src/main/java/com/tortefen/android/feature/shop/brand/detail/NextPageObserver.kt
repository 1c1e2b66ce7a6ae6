/*
 * Watches state changes and starts the next goods page fetch once the current page is loaded and a
 * next URL exists.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch

/**
 * 다음 페이지 이벤트 발생시 적용
 *
 * - 다음 페이지 로딩
 * - 업데이트
 */
internal class NextPageObserver(
    val viewModel: BrandDetailViewModel
) {
    fun onStateChanged(state: BrandDetailState) {
        val next = state.goodsList?.paging?.next

        // Skipping while goodsNextFetchRequest is Loading keeps repeated state emissions from
        // launching duplicate fetches.
        if (state.goodsFetchRequest is Success &&
            state.goodsNextFetchRequest !is Loading &&
            next != null) {

            viewModel.setStyleListJob(viewModel.viewModelScope.launch {
                // The launching coroutine is passed as the scope, so the coupon step runs as its
                // child.
                NextGoodsListFetch(viewModel, next, this).run()
            })

        }
    }
}
