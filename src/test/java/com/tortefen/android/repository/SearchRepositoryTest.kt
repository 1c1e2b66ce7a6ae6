/*
 * Checks that SearchRepository.getGoodsCount builds the goods-count query from only the filters it
 * is given and reads the total from the reply. The interceptor records the request and always
 * answers 200 with a total of 42.
 */
package com.tortefen.android.repository

import android.app.Application
import app.api.SearchApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The goods count behind the filter screens, through the search API, answered here by an
 * interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRepositoryTest {

    private val sent = mutableListOf<Request>()

    private val repository = SearchRepository(Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"total":42}""".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(SearchApi::class.java))

    @Test
    fun goodsCountSendsOnlyTheChosenFilters() {
        // Five of the eight arguments are non-null, and five query names are expected. The null
        // arguments leave their parameters out, as Retrofit does for null query values.
        val count = repository.getGoodsCount("coat", "3", null, null, "7", 1000, null, true).blockingGet()

        // single() also checks that exactly one request was made.
        val url = sent.single().url
        assertEquals("/api/v1/goods-count", url.encodedPath)
        // Compared as a set, so the order of the parameters does not matter.
        assertEquals(setOf("keyword", "category_ids", "theme_ids", "min_price", "free_delivery"), url.queryParameterNames)
        assertEquals("3", url.queryParameter("category_ids"))
        assertEquals(42, count.total)
    }
}
