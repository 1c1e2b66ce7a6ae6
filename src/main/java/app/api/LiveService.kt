/*
 * Declares the Retrofit endpoints for live broadcasts. Reads of one live and its products, coupons
 * and sibling ids return RxJava Singles, and the view record is a Completable. Only the featured
 * list is a suspend call.
 */
package app.api

import com.tortefen.network.model.shop.content.GoodsOverviewList
import com.tortefen.network.model.shoppablelive.CouponInfoResponse
import com.tortefen.network.model.shoppablelive.FeaturedLiveResponse
import com.tortefen.network.model.shoppablelive.LiveResponse
import com.tortefen.network.model.shoppablelive.LiveSiblingResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LiveService {
    @GET("api/v2/livetvs/{liveId}")
    fun getLive(@Path("liveId") liveId: String): Single<LiveResponse>

    @GET("api/v2/livetvs/featureds")
    suspend fun getFeaturedLives(): FeaturedLiveResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. The other paths here are resolved relative to the base URL.
     */
    @POST("/api/v1/livetvs/{liveId}/view")
    fun recordLiveView(@Path("liveId") liveId: String): Completable

    @GET("api/v1/livetvs/{liveId}/products")
    fun getLiveProducts(@Path("liveId") liveId: String): Single<GoodsOverviewList>

    @GET("api/v2/livetvs/{liveId}/coupons")
    fun getLiveCoupons(@Path("liveId") liveId: String): Single<CouponInfoResponse>

    @GET("api/v1/livetvs/{liveId}/sibling-ids")
    fun getLiveSiblingIds(@Path("liveId") liveId: String): Single<LiveSiblingResponse>
}
