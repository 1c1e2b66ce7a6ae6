package com.tortefen.android.feature.shop.brand.detail

import com.tortefen.network.model.shop.content.PagingGoodsOverviews

/**
 * 상품 페이지 append 성공 후 처리.
 *
 * - set lowest coupon info using overviews
 */
internal class AppendGoodsContinuation(
    private val viewModel: BrandDetailViewModel,
    private val overviews: PagingGoodsOverviews
) {

    /**
     * Only passes the appended page on so lowest coupon info is set from its overviews; paging
     * state is not touched here.
     */
    suspend fun run() {
        viewModel.setLowestGoodsCouponInfo(overviews)
    }

}
