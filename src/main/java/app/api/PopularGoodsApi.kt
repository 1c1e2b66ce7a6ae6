/*
 * Declares one suspend endpoint that fetches popular goods for a ranking type and trigger, both
 * required query values.
 */
package app.api

import com.tortefen.network.model.personalize.PopularGoods
import retrofit2.http.GET
import retrofit2.http.Query

interface PopularGoodsApi {
    @GET("api/v1/popular/goods")
    suspend fun fetchPopularGoods(
        @Query("ranking_type") rankingType: String,
        @Query("trigger") trigger: String
    ): PopularGoods
}
