/*
 * Submits a restock notification request for an id through the shop repository; a null id or null
 * notification throws before any request.
 */
package com.tortefen.android.usecase.restock

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.restock.RequestRestockNotification

class RequestRestockNotificationUseCase(
    shopGatewayRepository: ShopRepository
) {
    private val repository = shopGatewayRepository

    suspend operator fun invoke(id: String?, notification: RequestRestockNotification?) {
        repository.requestRestockNotification(id!!, notification!!)
    }
}
