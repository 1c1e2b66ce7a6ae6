/*
 * Fetches the restock notifications for an id from the shop repository, throwing on a null id
 * before any request.
 */
package com.tortefen.android.usecase.restock

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.restock.RestockNotification

class GetRestockNotificationsUseCase(
    shopGatewayRepository: ShopRepository
) {
    private val repository = shopGatewayRepository

    suspend operator fun invoke(id: String?): List<RestockNotification> {
        return repository.getRestockNotifications(id!!)
    }
}
