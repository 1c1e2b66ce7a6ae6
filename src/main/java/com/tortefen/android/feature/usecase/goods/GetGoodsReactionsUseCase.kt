/*
 * Fetches GoodsReactions for many goods ids at once from GoodsRepository and returns them as a
 * String-keyed map.
 */
package com.tortefen.android.feature.usecase.goods

import com.tortefen.android.repository.GoodsRepository
import com.tortefen.network.model.shop.GoodsReactions
import kotlin.coroutines.cancellation.CancellationException

class GetGoodsReactionsUseCase(
    private val repository: GoodsRepository
) {

    suspend operator fun invoke(goodsIds: List<String>): Map<String, GoodsReactions> {
        // A failed request yields no reactions instead of an error
        return try {
            repository.getGoodsReactions(goodsIds)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyMap()
        }
    }
}
