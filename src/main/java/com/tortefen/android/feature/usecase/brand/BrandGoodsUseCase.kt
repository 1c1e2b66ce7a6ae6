/*
 * Loads a brand's goods from ShopRepository in two ways: as a filtered, sorted, paged query or as
 * a plain list found by brand id alone.
 */
package com.tortefen.android.feature.usecase.brand

import com.tortefen.android.feature.shop.brand.detail.GoodsSortOrder
import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.content.PagingGoodsOverviews

class BrandGoodsUseCase(
    private val shopGatewayRepository: ShopRepository
) {

    /**
     * limit and offset default to null, and categoryId may be null; isFreeDelivery and sort must
     * always be given.
     */
    suspend fun getBrandGoods(
        brandId: String,
        categoryId: Int?,
        isFreeDelivery: Boolean,
        sort: GoodsSortOrder,
        limit: Int? = null,
        offset: Int? = null
    ): PagingGoodsOverviews {
        return shopGatewayRepository.getBrandGoods(brandId, categoryId, isFreeDelivery, sort, limit, offset)
    }

    /**
     * Calls the one-argument getGoodsOverviews with only the brand id, so no category, delivery or
     * sort filter applies.
     */
    suspend fun getBrandGoodsList(brandId: String): PagingGoodsOverviews {
        return shopGatewayRepository.getGoodsOverviews(brandId)
    }
}
