/*
 * Loads one brand's categories from ShopRepository by passing the brand id through and returning
 * the repository's list unchanged.
 */
package com.tortefen.android.feature.usecase.brand

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.goodsbundle.Category

class BrandCategoriesUseCase(
    private val shopGatewayRepository: ShopRepository
) {

    suspend fun getBrandCategories(brandId: String): List<Category> {
        return shopGatewayRepository.getBrandCategories(brandId)
    }
}
