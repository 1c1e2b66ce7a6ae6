/*
 * Runs GetStoreHomeCatalogsUseCase over the home-catalog and goods APIs, both backed by one
 * interceptor that records requests and answers by path. The catalog reply has two catalogs. The
 * goods-overview reply echoes one item per requested id, and any other path returns a single
 * coupon with id 7. goodsCode affects only the goods-overview reply, so a goods failure can be
 * tested while the catalogs and coupons still succeed.
 */
package com.tortefen.android.repository.local

import android.app.Application
import app.api.GoodsService
import app.review.api.HomeCatalogApi
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.repository.StoreHomeRepository
import kotlinx.coroutines.runBlocking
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
 * The store's catalogs with their goods previews and coupons, as the browse screen loads them,
 * through the goods API answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetStoreHomeCatalogsUseCaseTest {

    private val sent = mutableListOf<Request>()
    private var goodsCode = 200

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            synchronized(sent) { sent += request }
            val (code, body) = when (request.url.encodedPath) {
                "/display/api/v1/store-home-catalog" -> 200 to """{"data":[{"label":"Best","catalogs":[
                    {"id":1,"coverHidden":false,"coverImageId":"9","fixedGoodsIds":[1,2,3,4],"couponIds":[7]},
                    {"id":2,"coverHidden":true,"fixedGoodsIds":[2,5,6,7,8,9,10],"couponIds":[]}]}]}"""
                "/display/api/v1/goods-overview-list" ->
                    goodsCode to request.url.queryParameter("goods_ids")!!.split(",").joinToString(",", "[", "]") { """{"id":"$it"}""" }
                else -> 200 to """[{"id":"7"}]"""
            }
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private val useCase = GetStoreHomeCatalogsUseCase(
        StoreHomeRepository(retrofit.create(HomeCatalogApi::class.java)), ShopRepository(retrofit.create(GoodsService::class.java))
    )

    @Test
    fun previewGoodsAreFetchedOnceAndSharedOutByCatalogWithTheirCoupons() = runBlocking {
        val display = useCase()

        val goodsRequest = sent.single { it.url.encodedPath.endsWith("goods-overview-list") }
        // All catalogs share one request. Catalog 1 contributes 1,2,3 of its four fixed ids, and
        // catalog 2 contributes 2,5,6,7,8,9 of its seven; the shared id 2 is asked for only once.
        // In this data, the catalog that shows its cover gets three previews and the one with
        // coverHidden gets six.
        assertEquals("1,2,3,5,6,7,8,9", goodsRequest.url.queryParameter("goods_ids"))
        assertEquals(
            mapOf(1 to listOf("1", "2", "3"), 2 to listOf("2", "5", "6", "7", "8", "9")),
            display.goodsMap.mapValues { (_, goods) -> goods.map { it.id } }
        )
        // Catalog 1 lists coupon 7 and gets it. Catalog 2 lists none and maps to an empty list
        // rather than being left out.
        assertEquals(mapOf(1 to listOf("7"), 2 to emptyList()), display.couponMap.mapValues { (_, coupons) -> coupons.map { it.id } })
    }

    @Test
    fun failedGoodsLeaveThePreviewsEmptyAndTheCouponsInPlace() = runBlocking {
        goodsCode = 500
        val display = useCase()

        // With the goods reply at 500 the previews map is empty, while the coupons and both
        // catalogs still come through.
        assertEquals(emptyMap<Int, Any>(), display.goodsMap)
        assertEquals(listOf("7"), display.couponMap[1]?.map { it.id })
        assertEquals(2, display.homeCatalogs.data.single().catalogs.size)
    }
}
