package com.tortefen.chat.dm.network

import api.ApiResponseWithToken
import e.b.b_2
import e.b.y
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChatApi {

    @POST("api/v1/chats/{channelId}/read")
    fun markAsRead(@Path("channelId") channelId: String): b_2

    @GET("api/v1/chats")
    fun getChats(): y<ApiResponseWithToken<List<DirectChannelInfo>>>

    @DELETE("api/v1/chats/{channelId}")
    fun deleteChat(@Path("channelId") channelId: String): b_2

    @POST("api/v1/chat/new")
    fun createChat(@Body receiversBody: Receivers): y<ApiResponseWithToken<DirectChannelInfo>>

    @POST("api/v1/chats/{channelId}/message")
    fun sendMessage(@Path("channelId") channelId: String): b_2
}
