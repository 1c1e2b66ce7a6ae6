package app.livechat.api

import api.ApiResponse2
import com.tortefen.chat.live.model.ChannelInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChatApi {

    @GET("api/v1/profanities")
    fun fetchProfanities(): Single<ApiResponse2<List<String>>>

    @GET("api/v1/firebase/token")
    fun fetchFirebaseToken(): Single<ApiResponse2<String>>

    @POST("api/v1/livetvs/{livetvId}/chat/join")
    fun joinLiveTvChat(@Path("livetvId") livetvId: String): Single<ApiResponse2<ChannelInfo>>

    /**
     * Unlike the other calls, this response is not wrapped in ApiResponse2 and maps straight to
     * LiveStatistics.
     */
    @POST("api/v1/livetvs/{livetvId}/chat/touch")
    fun touchLiveTvChat(@Path("livetvId") livetvId: String): Single<LiveStatistics>
}
