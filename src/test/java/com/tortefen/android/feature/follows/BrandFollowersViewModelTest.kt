/*
 * Checks the brand followers view model against canned server answers. The first load and one next
 * page are merged into one list, each follower carries my follow status, and a follow started from
 * the list stays in the state. An OkHttp interceptor stands in for the server and records each
 * call. The view model is built lazily, after the schedulers and Mavericks have been made
 * synchronous, so the test can read the state straight after each call.
 */
package com.tortefen.android.feature.follows

import android.app.Application
import app.api.ApiService
import app.api.UploadService
import app.user.store.UserStore
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.repository.BrandRepository
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.UploadRepository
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
 * A brand's followers, with the view model wired as the DI map wires it: each page with my follow
 * status of every follower (none for myself), and following one of them from the list. The server
 * is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandFollowersViewModelTest {

    /**
     * Each request the interceptor saw, as "METHOD path" in order; the test reads only its last
     * entry.
     */
    private val sent = mutableListOf<String>()

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val url = request.url
            // Only the method and encoded path are kept, so query parameters never affect the
            // match or the record.
            sent += "${request.method} ${url.encodedPath}"
            // Page one holds users 1 and 5 and a next link whose path is page two. Page two has no
            // paging, so the list ends at user 6. The status lookup names only user 5. Any other
            // path, such as the follow PUT, gets status 200 with an empty body.
            val body = when (url.encodedPath) {
                "/api/v1/brands/b1/followers" -> """{"data":[{"id":1},{"id":5}],"paging":{"next":"http://localhost/api/v1/brands/b1/followers/2"},"total":3}"""
                "/api/v1/brands/b1/followers/2" -> """{"data":[{"id":6}],"total":3}"""
                "/api/following-statuses" -> """{"5":true}"""
                else -> ""
            }
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Lazy, so the view model is first built inside the test, after runInPlace has installed the
     * trampoline scheduler and the unconfined Mavericks config.
     */
    private val viewModel by lazy {
        val api = retrofit.create(ApiService::class.java)
        // The store starts signed in as user 1, which is why follower 1 is expected to carry no
        // follow status.
        val userStore = UserStore(UserStore.State(User(1)), Dispatchers.Unconfined, AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager()))
        val me = MeRepository(api, UploadRepository(retrofit.create(UploadService::class.java)), userStore)
        FollowViewModelBuilder.newInstance(
            BrandFollowersState("b1"), BrandFollowersUseCase(userStore, BrandRepository(api), me),
            FollowingUsersPageLoader(userStore, BrandRepository(api), me), FollowUser(me), UnfollowUserUseCase(me)
        )
    }

    @Before
    fun runInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Debug mode is off and every dispatcher is unconfined, so reducers and subscriptions run
        // on the calling thread before withState reads.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun everyPageShowsMyFollowStatusAndAFollowFromTheListSticks() {
        viewModel.loadFollowers()
        viewModel.loadNextPage()
        withState(viewModel) {
            // User 1 (myself) has null, user 5 is true from the status answer, and user 6 is false
            // because the answer leaves it out.
            assertEquals(listOf(1 to null, 5 to true, 6 to false), it.followers.map { u -> u.id to u.isFollowedByMe })
        }

        // Toggling user 1 is expected to leave its null status unchanged; toggling user 6 follows
        // that user.
        viewModel.toggleFollow(1)
        viewModel.toggleFollow(6)

        assertEquals("PUT /me/followings/6", sent.last())
        // The follow of user 6 stays true after the 200 reply, and user 5 keeps its earlier true.
        withState(viewModel) { assertEquals(listOf(null, true, true), it.followers.map { u -> u.isFollowedByMe }) }
    }
}
