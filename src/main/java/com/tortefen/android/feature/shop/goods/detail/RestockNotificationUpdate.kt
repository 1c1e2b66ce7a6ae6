/*
 * Copies isAlreadyRequested from the restock notification with the matching option id onto each
 * option of the goods held in state.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.shop.restock.RestockNotification

class RestockNotificationUpdate(
    private val notifications: List<RestockNotification>
) : (GoodsDetailState) -> GoodsDetailState {
    override fun invoke(state: GoodsDetailState): GoodsDetailState {
        return state.copy(
            goods = state.goods?.run {
                copy(
                    optionInfo = optionInfo?.run {
                        copy(
                            options = options.map { option ->
                                val notification = notifications.find { it.optionId == option.id }
                                if (notification != null && notification.optionId == option.id) {
                                    option.copy(isAlreadyRequested = notification.isAlreadyRequested)
                                } else {
                                    option
                                }
                            }
                        )
                    }
                )
            }
        )
    }
}
