/*
 * Loads the featured goods for a goods bundle, using the same dispatch as the banner and bundle
 * loaders. Category bundles query by category id, and theme bundles query by theme id together
 * with category id.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail.factory

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleFeaturedGoods
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType

class GetGoodsBundleFeaturedGoodsUseCase(
    private val shopGatewayRepository: ShopRepository
) {
    /**
     * Each branch gives its repository result back unchanged, and any failure thrown by the
     * suspend call reaches the caller.
     */
    suspend operator fun invoke(type: GoodsBundleType): GoodsBundleFeaturedGoods = when (type) {
        is GoodsBundleType.Category -> {
            shopGatewayRepository.getCategoryFeaturedGoods(type.categoryId)
        }
        is GoodsBundleType.Theme -> {
            shopGatewayRepository.getGoodsBundleFeaturedGoods(type.themeId, type.categoryId)
        }
    }
}
