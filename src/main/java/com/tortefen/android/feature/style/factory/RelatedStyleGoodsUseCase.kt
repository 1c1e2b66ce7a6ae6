/*
 * Loads related goods for a style from StyleRepository. styleId must be non-null or the call
 * throws, while a null goodsId passes through unchanged.
 */
package com.tortefen.android.feature.style.factory

import com.tortefen.android.repository.StyleRepository
import com.tortefen.network.model.content.style.RelatedStyleGoodsList

class RelatedStyleGoodsUseCase(private val styleRepository: StyleRepository) {
    suspend fun fetchRelatedStyleGoods(styleId: String?, goodsId: String?): RelatedStyleGoodsList = styleRepository.getRelatedStyleGoods(styleId!!, goodsId)
}
