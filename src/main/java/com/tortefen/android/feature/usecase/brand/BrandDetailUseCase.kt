/*
 * Fetches a single Brand by id from ShopRepository in one suspending call, adding no handling of
 * its own.
 */
package com.tortefen.android.feature.usecase.brand

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.brand.Brand

class BrandDetailUseCase(
    private val shopGatewayRepository: ShopRepository
) {

    suspend fun getBrand(brandId: String): Brand {
        return shopGatewayRepository.getBrand(brandId)
    }
}
