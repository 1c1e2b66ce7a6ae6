package app.livechat.api

import com.tortefen.network.model.ApiResponse
import com.tortefen.chat.live.model.ChannelInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChatApi {

    @GET("api/v1/profanities")
    fun fetchProfanities(): Single<ApiResponse<List<String>>>

    @GET("api/v1/firebase/token")
    fun fetchFirebaseToken(): Single<ApiResponse<String>>

    @POST("api/v1/livetvs/{livetvId}/chat/join")
    fun joinChannel(@Path("livetvId") livetvId: String): Single<ApiResponse<ChannelInfo>>

    /**
     * Unlike the other calls, this response is not wrapped in ApiResponse and maps straight to
     * LiveStatistics.
     */
    @POST("api/v1/livetvs/{livetvId}/chat/touch")
    fun touchLiveTvChat(@Path("livetvId") livetvId: String): Single<LiveStatistics>
}
