/*
 * Fetches the shop's Categories from ShopRepository in one suspending call and returns them
 * unchanged.
 */
package com.tortefen.android.feature.usecase

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.goodsbundle.Categories

class ShopCategoriesUseCase(
    private val shopGatewayRepository: ShopRepository
) {
    suspend fun getCategories(): Categories {
        return shopGatewayRepository.getCategories()
    }
}
