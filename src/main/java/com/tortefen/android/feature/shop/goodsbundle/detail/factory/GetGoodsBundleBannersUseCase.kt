/*
 * Loads the banners for a goods bundle by choosing the repository call from the bundle type. A
 * category is looked up by its category id alone, while a theme sends both its theme id and its
 * category id.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail.factory

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleBanners
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType

class GetGoodsBundleBannersUseCase(
    private val shopGatewayRepository: ShopRepository
) {
    /**
     * The when needs no else branch because it covers every GoodsBundleType subtype that is
     * matched here.
     */
    suspend operator fun invoke(type: GoodsBundleType): GoodsBundleBanners = when (type) {
        is GoodsBundleType.Category -> {
            shopGatewayRepository.getCategoryBanners(type.categoryId)
        }
        is GoodsBundleType.Theme -> {
            shopGatewayRepository.getGoodsBundleBanners(type.themeId, type.categoryId)
        }
    }
}
