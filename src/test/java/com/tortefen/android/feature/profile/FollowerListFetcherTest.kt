/*
 * Checks FollowerListFetcher and FollowingListFetcher, which are UserListPresenters. Each is wired
 * through `shown` to a shared ApiServiceManager and user id 5, and collects every ViewData. The
 * OkHttp interceptor serves a first page of users 1 and 2 that links to /page2 (user 3). It
 * answers following-status lookups from the ids in the query. `onNextPage` lets a test act while
 * /page2 is being answered, which shows what happens to state that changes during a page load.
 */
package com.tortefen.android.feature.profile

import android.app.Application
import app.api.ApiService
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.feature.profile.UserListPresenter.Action
import com.tortefen.android.feature.profile.UserListPresenter.State
import io.reactivex.android.plugins.RxAndroidPlugins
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A user's followers and followings lists (FollowerFollowingActivity's two tabs), as their
 * fragments wire the list presenters: the first page by user id with my follow status of each
 * user, then the next pages by the server's next link. The server is answered by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowerListFetcherTest {

    /**
     * Path plus query of each request, e.g. "/api/following-statuses?user_ids=1,2".
     */
    private val sent = mutableListOf<String>()
    /**
     * Status for following-status lookups only; every other path is answered 200.
     */
    private var statusCode = 200
    /**
     * Runs inside the interceptor while /page2 is being answered, before its response is returned.
     */
    private var onNextPage: () -> Unit = {}

    private val apiServiceManager = ApiServiceManager(Dispatchers.Unconfined, Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val url = request.url
            sent += url.encodedPath + (url.query?.let { "?$it" } ?: "")
            val (code, body) = when {
                // Builds a JSON object over the requested ids, with only id 2 followed. For
                // example, user_ids=1,2 gives {"1":false,"2":true}. The same body is sent when
                // `statusCode` is 500.
                url.encodedPath == "/api/following-statuses" -> statusCode to url.queryParameter("user_ids")!!.split(",").joinToString(",", "{", "}") { "\"$it\":${it == "2"}" }
                // /page2 carries no paging, so it has no further link.
                url.encodedPath == "/page2" -> 200 to """{"data":[{"id":3}],"total":3}""".also { onNextPage() }
                else -> 200 to """{"data":[{"id":1},{"id":2}],"paging":{"next":"http://localhost/page2"},"total":3}"""
            }
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java))

    @Before
    fun runStreamsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Sets the manager and the user id before subscribing, and returns the list that the
     * subscription fills.
     */
    private fun UserListPresenter.shown(): MutableList<UserListPresenter.ViewData> {
        apiServiceManager = this@FollowerListFetcherTest.apiServiceManager
        userId = "5"
        return mutableListOf<UserListPresenter.ViewData>().also { states -> subscribeViewData { states += it } }
    }

    @Test
    fun followersLoadWithMyFollowStatusThenPageToTheEnd() {
        val followers = FollowerListFetcher()
        val states = followers.shown()

        followers.dispatch(Action.LoadUsers)
        assertEquals(State.LOAD_USERS_COMPLETE, states.last().state)
        // Ids 1 and 2, with only 2 marked as followed, as the status lookup answered.
        assertEquals(listOf(1, 2) to mapOf(1 to false, 2 to true), states.last().let { it.users.map { u -> u.id } to it.followingStatusMap })

        followers.dispatch(Action.LoadMoreUsers)
        assertEquals(listOf(1, 2, 3), states.last().users.map { it.id })
        // The page-2 status lookup adds user 3 as not followed and keeps the first page's entries.
        assertEquals(mapOf(1 to false, 2 to true, 3 to false), states.last().followingStatusMap)

        followers.dispatch(Action.LoadMoreUsers)
        // With no next link left, a third LoadMoreUsers ends the list.
        assertEquals(State.END_OF_LIST, states.last().state)
        // The last LoadMoreUsers sent no request: the four listed are the only ones.
        assertEquals(
            listOf("/5/followers", "/api/following-statuses?user_ids=1,2", "/page2", "/api/following-statuses?user_ids=3"),
            sent
        )
    }

    @Test
    fun aFollowTappedWhileTheNextPageLoadsIsKept() {
        val followers = FollowerListFetcher()
        val states = followers.shown()
        followers.dispatch(Action.LoadUsers)
        // The change for user 1 arrives while page 2 is still in flight.
        onNextPage = { followers.dispatch(Action.UserFollowStatusChanged(true, 1)) }

        followers.dispatch(Action.LoadMoreUsers)

        assertEquals(State.LOAD_MORE_USERS_COMPLETE, states.last().state)
        // User 1 stays followed after page 2 and its status lookup are merged in.
        assertEquals(mapOf(1 to true, 2 to true, 3 to false), states.last().followingStatusMap)
    }

    @Test
    fun followingsComeFromTheirOwnListAndShowEvenWhenTheStatusLookupFails() {
        // Only the status lookup fails; the lists themselves still answer 200.
        statusCode = 500
        val followings = FollowingListFetcher()
        val states = followings.shown()

        followings.dispatch(Action.LoadUsers)

        // The followings presenter asks for its own list by user id.
        assertEquals("/5/followings", sent.first())
        assertEquals(listOf(1, 2), states.last().users.map { it.id })
        // The users are still shown, without any follow status.
        assertEquals(emptyMap<Int, Boolean>(), states.last().followingStatusMap)
    }
}
