/*
 * Fetches the next goods page from nextUrl after applying SetLoadingRequest. The outcome is
 * wrapped as Success or Fail and then handed to MergeGoodsOverviews. On success, the coupon step
 * runs as a separate coroutine in the given scope.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 브랜드 상품 next 페이지 가져오기
 *
 * - 상태 업데이트 (loading)
 * - 가져오기 요청 (실패시 Fail 로 진행)
 * - 결과가 있으면 후처리 실행
 * - overviews merge
 */
internal class NextGoodsListFetch(
    private val viewModel: BrandDetailViewModel,
    private val nextUrl: String,
    private val scope: CoroutineScope
) {

    suspend fun run() {
        try {
            viewModel.applyState(SetLoadingRequest)

            // Fetch errors become a Fail here, so they never reach the outer catch.
            val result: Async<PagingGoodsOverviews> = try {
                Success(viewModel.getBrandGoodsUseCase.getBrandGoodsList(nextUrl))
            } catch (e: Exception) {
                e.printStackTrace()
                Fail(e)
            }

            // Only a Success yields a value. The coupon continuation is launched rather than
            // awaited, so the merge does not wait on it.
            result()?.run {
                scope.launch { AppendGoodsContinuation(viewModel, this@run).run() }
            }
            // Receives both the Async and its value, which is null for a Fail.
            viewModel.applyState(MergeGoodsOverviews(result, result.invoke()))

        } catch (e: Exception) {
            // Reached only for exceptions thrown outside the inner fetch catch.
            viewModel.applyState(SetFailedRequest(e))
        }
    }

}
