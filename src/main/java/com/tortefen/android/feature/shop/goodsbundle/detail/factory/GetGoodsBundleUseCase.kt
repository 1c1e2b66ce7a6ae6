/*
 * Loads the goods bundle itself for the detail screen. A Category type maps to a category lookup,
 * and a Theme type maps to a theme lookup scoped by its category id.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail.factory

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.goodsbundle.GoodsBundle
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType

class GetGoodsBundleUseCase(
    private val shopGatewayRepository: ShopRepository
) {
    suspend operator fun invoke(type: GoodsBundleType): GoodsBundle = when (type) {
        is GoodsBundleType.Category -> {
            shopGatewayRepository.getCategory(type.categoryId)
        }
        is GoodsBundleType.Theme -> {
            shopGatewayRepository.getTheme(type.themeId, type.categoryId)
        }
    }
}
