/*
 * Retrofit interface of RxJava calls for the direct-message chat endpoints. The Completable calls
 * report only success or failure, and the Single calls return parsed channel info wrapped in
 * ApiResponseWithToken.
 */
package com.tortefen.chat.dm.network

import api.ApiResponseWithToken
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChatApi {

    @POST("api/v1/chats/{channelId}/read")
    fun updateReadTime(@Path("channelId") channelId: String): Completable

    @GET("api/v1/chats")
    fun getChannels(): Single<ApiResponseWithToken<List<DirectChannelInfo>>>

    @DELETE("api/v1/chats/{channelId}")
    fun deleteChat(@Path("channelId") channelId: String): Completable

    /**
     * Sends the receiver ids as the JSON body; this path uses singular chat, unlike the other
     * endpoints.
     */
    @POST("api/v1/chat/new")
    fun getOrCreateChannel(@Body receiversBody: Receivers): Single<ApiResponseWithToken<DirectChannelInfo>>

    @POST("api/v1/chats/{channelId}/message")
    fun updateWriteTime(@Path("channelId") channelId: String): Completable
}
