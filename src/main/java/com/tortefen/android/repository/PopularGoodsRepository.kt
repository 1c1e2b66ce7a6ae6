/*
 * Fetches popular goods for a ranking type by passing its rankingType and trigger to
 * PopularGoodsApi, and returns the response unchanged.
 */
package com.tortefen.android.repository

import app.api.PopularGoodsApi
import com.tortefen.network.model.personalize.PopularGoods

class PopularGoodsRepository(private val apiPersonalizeInterface: PopularGoodsApi) {

    suspend fun getPopularGoods(type: PopularGoods.Type): PopularGoods {
        return apiPersonalizeInterface.fetchPopularGoods(
            rankingType = type.rankingType,
            trigger = type.trigger
        )
    }

}
