/*
 * Hands a loaded page of goods overviews to the view model's setLowestGoodsCouponInfo, which
 * InitialFetch runs as a separate coroutine.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.tortefen.network.model.shop.content.PagingGoodsOverviews

internal class GoodsOverviewsSaver(
    private val overviews: PagingGoodsOverviews,
    private val initialFetch: InitialFetch
) {

    suspend operator fun invoke() {
        initialFetch.viewModel.setLowestGoodsCouponInfo(overviews)
    }
}
