/*
 * Runs LiveCouponsViewModel, a Mavericks view model, over real repositories that share one
 * Retrofit client answered by an interceptor: a GET gets the coupon list and any other method gets
 * a download result. The before hook trampolines the io scheduler and gives Mavericks Unconfined
 * dispatchers with debug mode off. With that setup the coupon list can be read right after
 * fetchCoupons. The download is polled, with the main looper idled, until its request reaches
 * Success.
 */
package com.tortefen.android.feature.shoppablelive.coupon

import android.app.Application
import android.os.Looper
import app.api.GoodsService
import app.api.LiveService
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.event.CouponEvent
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.repository.ShoppableLiveRepository
import com.tortefen.android.repository.remote.DownloadCouponUseCase
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The coupons of a live show: listed from the live server, and one downloaded through the shop
 * gateway, which tells the rest of the app. The servers are answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveCouponsViewModelTest {

    /**
     * Holds "METHOD path" in call order; it is appended from whichever thread OkHttp runs the call
     * on.
     */
    private val sent = CopyOnWriteArrayList<String>()

    private val viewModel by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                sent += "${chain.request().method} ${chain.request().url.encodedPath}"
                // Every non-GET request, here the download POST, gets the same issued answer.
                val body = if (chain.request().method == "GET") COUPONS else """{"coupon":{},"message":"issued"}"""
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // liveId "31" is what appears in the list request's path, /api/v2/livetvs/31/coupons.
        LiveCouponsViewModel(
            LiveCouponsState(liveId = "31"),
            LiveCouponRepositoryWrapper(ShoppableLiveRepository(retrofit.create(LiveService::class.java))),
            DownloadCouponUseCase(ShopRepository(retrofit.create(GoodsService::class.java)))
        )
    }

    @Before
    fun immediate() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(
            false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined
        )
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun theShowsCouponsAreListedAndADownloadedOneIsAnnounced() {
        // The observer is subscribed before the download so the event it causes is captured.
        val announced = CouponEvent.subject.test()

        viewModel.fetchCoupons()
        // Invoking the Async gives its value, or null if it hasn't succeeded.
        val coupons = withState(viewModel) { it.couponsRequest() }
        assertEquals("Live only", coupons?.labelTitle)
        assertEquals(listOf("c1" to true), coupons?.data?.map { it.id to it.downloadable })

        viewModel.downloadCoupon("c1")
        // Waits up to 5 s; if the download never succeeds, the message assertion below fails.
        val end = System.currentTimeMillis() + 5000
        while (withState(viewModel) { it.downloadCouponRequest !is Success } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("issued", withState(viewModel) { it.downloadCouponRequest()?.message })
        // Exactly two requests in order: the list from the live server, then the issue call for c1
        // on the shop gateway path.
        assertEquals(listOf("GET /api/v2/livetvs/31/coupons", "POST /user/api/coupon-boxes/c1/issue"), sent)
        // Exactly one event, a Download carrying the downloaded coupon's id.
        announced.assertValue(CouponEvent.Download("c1"))
    }

    private companion object {
        /**
         * One downloadable coupon, c1, under the label "Live only".
         */
        const val COUPONS = """{"labelTitle":"Live only","labelSubTitle":"today","data":[
            {"id":"c1","title":"10%","subTitle":"","description":"","displayOffset":0,"downloadable":true}]}"""
    }
}
