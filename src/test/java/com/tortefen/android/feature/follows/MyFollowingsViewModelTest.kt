/*
 * Checks the my-followings view model, built through the same component factory and Mavericks
 * adapter that the DI map registers. Followed brands and followed users load together, users page
 * on until no next link is left, and a failed unfollow is rolled back. A map of canned answers
 * keyed by "METHOD path" drives an interceptor that records every call, so the tests can assert
 * both the state and the exact requests sent. Rx and the Mavericks dispatchers are made
 * synchronous before the lazily built view model is first touched.
 */
package com.tortefen.android.feature.follows

import android.app.Application
import app.api.ApiService
import app.api.UploadService
import app.user.store.UserStore
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.shop.newproducts.NewProductReadTracker
import com.tortefen.android.repository.BrandRepository
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.UploadRepository
import com.tortefen.common.preference.PreferenceStore
import com.tortefen.network.model.user.User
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * My page's followings (MyFollowingsFragment), with the view model built by the factory the DI map
 * registers for it: a few followed brands, then the followed users page by page, and unfollowing
 * one of them. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyFollowingsViewModelTest {

    private val sent = mutableListOf<String>()
    /**
     * Answers are keyed by "METHOD path" and hold a status and a body. The DELETE for user 6 is
     * refused with 500 so that the rollback can be tested.
     */
    private val answers = mutableMapOf(
        "GET /api/v1/brands/followings/collections" to (200 to """{"data":[{"id":"b1"},{"id":"b2"},{"id":"b3"},{"id":"b4"}]}"""),
        "GET /1/followings" to (200 to """{"data":[{"id":5},{"id":6}],"paging":{"next":"http://localhost/1/followings/2"}}"""),
        "GET /1/followings/2" to (200 to """{"data":[{"id":7}]}"""),
        "DELETE /me/followings/6" to (500 to "")
    )

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val key = "${request.method} ${request.url.encodedPath}"
            sent += key
            // Any call missing from the map gets 200 with an empty body.
            val (code, body) = answers[key] ?: (200 to "")
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Lazy, so it is created inside a test after runInPlace has made Rx and Mavericks run in
     * place.
     */
    private val viewModel by lazy {
        val app = RuntimeEnvironment.getApplication()
        val api = retrofit.create(ApiService::class.java)
        val apiServiceManager = ApiServiceManager(Dispatchers.Unconfined, api)
        // Signed in as user 1; the keyed followings path /1/followings carries that id.
        val userStore = UserStore(UserStore.State(User(1)), Dispatchers.Unconfined, AppPreferences(app, RemoteConfigManager()))
        val me = MeRepository(api, UploadRepository(retrofit.create(UploadService::class.java)), userStore)
        // Each lambda supplies one dependency of the view model. The result of get() is cast to
        // MavericksFactoryAdapter, which then makes the view model from an initial
        // MyFollowingsState.
        MavericksFactoryAdapter.create(ComponentFactory.create(
            { FollowedBrandsUseCase(BrandRepository(api)) },
            { MyFollowingUsersLoader(userStore, apiServiceManager) },
            { NextFollowingUsersLoader(apiServiceManager) },
            { UnreadBrandCountLoader(NewProductReadTracker(PreferenceStore.create(app, "new_brand_product_count"))) },
            { FollowBrandUseCase(BrandRepository(api)) },
            { UnfollowBrandUseCase(BrandRepository(api)) },
            { FollowUser(me) },
            { UnfollowUserUseCase(me) },
            { BrandRemovalUseCase(BrandRepository(api)) }
        )).get().let { (it as MavericksFactoryAdapter).create(MyFollowingsState()) as MyFollowingsViewModel }
    }

    @Before
    fun runInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun threeBrandsShowWithViewAllAndTheFollowedUsersPageToTheEnd() {
        viewModel.loadFollowings()
        withState(viewModel) {
            // Four brands are followed, but only the first three, b1 to b3, are expected in the
            // state, with the view-all button enabled.
            assertEquals(listOf("b1", "b2", "b3"), it.followingBrands.map { b -> b.id })
            assertEquals(true, it.viewAllBrandsButtonEnabled)
            assertEquals(listOf(5, 6), it.followingUsers.map { u -> u.id })
        }

        // The first call follows the next link to page two. The second has no link left and sends
        // nothing, as the exact request list below confirms.
        viewModel.loadNextFollowingUsers()
        viewModel.loadNextFollowingUsers()

        // Every user is expected to be marked as followed by me, since these are my own
        // followings.
        withState(viewModel) { assertEquals(listOf(5 to true, 6 to true, 7 to true), it.followingUsers.map { u -> u.id to u.isFollowedByMe }) }
        // Exactly three requests: nothing else in loading, including the unread brand counts,
        // reached the network, and page two was not fetched twice.
        assertEquals(listOf("GET /api/v1/brands/followings/collections", "GET /1/followings", "GET /1/followings/2"), sent)
    }

    @Test
    fun aRefusedUnfollowShowsTheUserFollowedAgain() {
        viewModel.loadFollowings()

        // User 6 is followed, so the toggle sends an unfollow; the 500 reply is expected to put
        // isFollowedByMe back to true.
        viewModel.toggleUserFollow(6)

        assertEquals("DELETE /me/followings/6", sent.last())
        withState(viewModel) { assertEquals(listOf(true, true), it.followingUsers.map { u -> u.isFollowedByMe }) }
    }
}
