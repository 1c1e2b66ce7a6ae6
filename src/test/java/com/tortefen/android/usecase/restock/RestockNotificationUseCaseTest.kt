/*
 * Runs the two restock use cases over a real Retrofit GoodsService whose OkHttp interceptor
 * records each outgoing request and answers every one with the same 200 JSON array, so no network
 * is used. The test posts a request for option 11 of goods 5 and then reads goods 5's list. That
 * order matters because the two recorded requests are destructured by position. It checks the
 * post's method, path and snake_case body, the read's goods_id query, and how the canned array
 * maps to each option's asked flag.
 */
package com.tortefen.android.usecase.restock

import android.app.Application
import app.api.GoodsService
import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.restock.RequestRestockNotification
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Asking to be told when a sold-out option is back, as goods detail does, through the goods
 * API answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestockNotificationUseCaseTest {

    /**
     * Each request the interceptor sees, in call order; every test instance starts with it empty.
     */
    private val sent = mutableListOf<Request>()

    private val repository = ShopRepository(Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                .body("""[{"optionId":"11","isRequestedNoti":true},{"optionId":"12"}]""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(GoodsService::class.java))

    @Test
    fun aRequestNamesTheOptionAndTheGoodsListShowsWhichAreAsked() = runBlocking {
        RequestRestockNotificationUseCase(repository)("5", RequestRestockNotification("11", listOf("Black", "M")))
        val asked = GetRestockNotificationsUseCase(repository)("5")

        val (request, list) = sent
        assertEquals("POST /user/api/goods/5/restock-notification", "${request.method} ${request.url.encodedPath}")
        assertEquals("""{"option_id":"11","option_names":["Black","M"]}""", Buffer().also { request.body!!.writeTo(it) }.readUtf8())
        assertEquals("5", list.url.queryParameter("goods_id"))
        // Option 12 carries no isRequestedNoti in the canned reply and comes out false, so an
        // absent flag reads as not asked.
        assertEquals(listOf("11" to true, "12" to false), asked.map { it.optionId to it.isAlreadyRequested })
    }
}
