/*
 * Exercises MeRepository over ApiService with an interceptor that records each request and answers
 * with an empty body. The status is set by the test and starts at 204. A UserStore seeded with a
 * likes count of 1 receives the repository's changes. Its preferences stub keeps nothing, so only
 * in-memory state is checked. Likes and unlikes are checked by the count they leave; blocked-user
 * checks are checked by the boolean each status yields.
 */
package com.tortefen.android.repository

import android.app.Application
import app.api.ApiService
import app.api.UploadService
import app.user.store.UserPreferences
import app.user.store.UserStore
import com.tortefen.network.model.auth.SSUserResult
import com.tortefen.network.model.user.User
import kotlinx.coroutines.Dispatchers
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
 * The signed-in user's own actions, through the main API answered here by an interceptor, and
 * what they leave in the app-wide user store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeRepositoryTest {

    private val sent = mutableListOf<Request>()
    private var code = 204

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body("".toResponseBody()).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private val userStore = UserStore(UserStore.State(User(id = 1, likesCount = 1)), Dispatchers.Unconfined, object : UserPreferences {
        override fun getUser(): SSUserResult? = null
        override fun setUser(user: SSUserResult) = Unit
        override fun clearUser() = Unit
    })

    private val repository = MeRepository(
        retrofit.create(ApiService::class.java), UploadRepository(retrofit.create(UploadService::class.java)), userStore
    )

    /** The store applies changes on its own thread; waits up to two seconds for [expected]. */
    private fun likesCountBecomes(expected: Int) {
        val end = System.currentTimeMillis() + 2000
        // Polls every 10 ms. It asserts even after the deadline, so a miss reports the actual
        // count.
        while (userStore.state.user?.likesCount != expected && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(expected, userStore.state.user?.likesCount)
    }

    @Test
    fun likesCountFollowsAcceptedLikesAndUnlikesButNotBelowZero() {
        repository.likeStyle("7").blockingAwait()
        likesCountBecomes(2)

        code = 500
        // A 500 makes this like fail. test() with awaitTerminalEvent keeps the error from being
        // thrown, and the count is expected to stay at 2.
        repository.likeStyle("8").test().awaitTerminalEvent()
        code = 204
        repository.unlikeStyle("7").blockingAwait()
        likesCountBecomes(1)
        // Two more unlikes starting from 1: the first brings the count to 0, and the second must
        // not take it below 0.
        repository.unlikeStyle("6").blockingAwait()
        repository.unlikeStyle("5").blockingAwait()
        likesCountBecomes(0)

        // The failed like is recorded too, so sent holds all five requests in order.
        assertEquals("PUT /me/likes/7", "${sent.first().method} ${sent.first().url.encodedPath}")
        assertEquals("DELETE /me/likes/5", "${sent.last().method} ${sent.last().url.encodedPath}")
    }

    @Test
    fun aUserCountsAsBlockedOnlyWhenTheServerSaysSo() {
        // A 204 counts as blocked and a 404 as not blocked.
        assertEquals(true, repository.checkBlocked(3).blockingGet())
        code = 404
        assertEquals(false, repository.checkBlocked(4).blockingGet())
        assertEquals("/api/v1/blocked-users/4", sent.last().url.encodedPath)
    }
}
