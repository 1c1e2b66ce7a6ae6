/*
 * After the initial fetches, looks up related brands by the brand's name. It does this only when
 * the brand fetch succeeded and there are no goods, then applies the result through
 * SetPagingResponseReducer.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.content.PagingGoodsOverviews

/**
 * 초기 조회 후 연관 브랜드 조회
 *
 * - 브랜드 조회 성공이고 상품이 없을시 연관 브랜드 조회
 * - 실패면 그냥 진행
 * - 결과 적용
 */
internal class InitialFetchContinuation(
    private val viewModel: BrandDetailViewModel,
    private val brandAsync: Async<Brand>,
    private val goodsAsync: Async<PagingGoodsOverviews>
) {

    suspend fun run() {
        var response: PagingApiResponse<Brand>? = null
        // This is null unless goodsAsync is a Success.
        val goods = goodsAsync()

        // If goods.data is null, isEmpty() is never called and the comparison is false, so no
        // lookup runs.
        if (brandAsync is Success && (goods == null || goods.data?.isEmpty() == true)) {
            try {
                response = viewModel.getRelatedBrandsUseCase.getRelatedBrands(brandAsync().name)
            } catch (e: Exception) {
                // A failed lookup leaves response null, so the flow still reaches the apply step.
                e.printStackTrace()
            }
        }

        // This always runs; a null response keeps the previous relatedBrandList.
        viewModel.applyState(SetPagingResponseReducer(response))
    }

}
