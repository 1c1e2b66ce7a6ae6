/*
 * Builds the profile view model through ProfileScreenFactory, with every use case over one
 * Retrofit instance. That instance's OkHttp interceptor looks up `answers` by "METHOD path". Any
 * request not listed gets an empty 200, and tests add entries to change later answers. Some calls
 * suspend and complete on OkHttp's thread, so results are read through `settled`, which polls
 * until the chosen Async is no longer Loading or Uninitialized. StyleEvent.subject is used as a
 * source of events from outside the view model.
 */
package com.tortefen.android.feature.profile

import android.app.Application
import app.api.ApiService
import app.api.UploadService
import app.user.store.UserStore
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.withState
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.feed.stylelist.twogrid.GetNextStyleListUseCase
import com.tortefen.android.feature.follows.FollowUser
import com.tortefen.android.feature.follows.UnfollowUserUseCase
import com.tortefen.android.feature.profile.factory.FollowCheckUseCase
import com.tortefen.android.feature.profile.factory.FollowStatusUseCase
import com.tortefen.android.feature.profile.factory.GetUserByNameUseCase
import com.tortefen.android.feature.profile.factory.GetUserStyleListUseCase
import com.tortefen.android.feature.profile.factory.MeCompletableUseCase
import com.tortefen.android.feature.profile.factory.SuspendFollowStatusUseCase
import com.tortefen.android.feature.profile.factory.SuspendProfileRefreshUseCase
import com.tortefen.android.feature.profile.factory.UpdateProfileUseCase
import com.tortefen.android.feature.setting.blockuser.UnblockUserUseCase
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.UploadRepository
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * A user's profile, with the view model wired as the DI map wires it: the user by name, whether I
 * follow, block or reported them, and their styles with my reactions; then blocking them. The
 * server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileViewModelTest {

    /**
     * Answers by method and encoded path. Blocked-users is answered 404, and the test expects that
     * to read as not blocked. Only s2 is liked in the reactions answer.
     */
    private val answers = mutableMapOf(
        "GET /mina/profile" to (200 to """{"id":5,"nickname":"mina"}"""),
        "GET /me/followings/5" to (200 to """{"data":true}"""),
        "GET /api/v1/blocked-users/5" to (404 to ""),
        "GET /me/reports/5" to (200 to """{"data":false}"""),
        "GET /5/styles" to (200 to """{"data":[{"id":"s1"},{"id":"s2"}],"paging":{"next":"http://localhost/5/styles?page=2"},"total":3}"""),
        "GET /api/style-comments" to (200 to "{}"),
        "GET /api/style-reactions" to (200 to """{"liked":{"s2":true}}""")
    )

    /**
     * Method and path of each request, cleared by a test that counts only later requests.
     */
    private val sent = mutableListOf<String>()

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            sent += "${request.method} ${request.url.encodedPath}"
            // An unlisted request gets a 200 with an empty body.
            val (code, body) = answers["${request.method} ${request.url.encodedPath}"] ?: (200 to "")
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private val viewModel by lazy {
        val api = retrofit.create(ApiService::class.java)
        val apiServiceManager = ApiServiceManager(Dispatchers.Unconfined, api)
        // The user store uses an Unconfined dispatcher and preferences read from the Robolectric
        // application.
        val me = MeRepository(api, UploadRepository(retrofit.create(UploadService::class.java)),
            UserStore(UserStore.State(), Dispatchers.Unconfined, AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager())))
        // The profile is asked for by name, "mina", which the first answer maps to user id 5.
        ProfileScreenFactory.newInstance(
            ProfileState(userIdOrName = "mina"), GetUserByNameUseCase(apiServiceManager),
            GetUserStyleListUseCase(apiServiceManager, FeedsRepository(api)), GetNextStyleListUseCase(apiServiceManager, FeedsRepository(api)),
            LikeStyleUseCase(me), UnlikeStyleUseCase(me), DeleteStyleUseCase(me), FollowUser(me), UnfollowUserUseCase(me),
            FollowCheckUseCase(me), FollowStatusUseCase(me), SuspendFollowStatusUseCase(me), MeCompletableUseCase(me),
            UnblockUserUseCase(me), UpdateProfileUseCase(me), SuspendProfileRefreshUseCase(me)
        )
    }

    @Before
    fun runInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /** Suspending calls answer on OkHttp's thread; waits up to five seconds for the request to end. */
    private fun settled(request: (ProfileState) -> Async<*>): ProfileState {
        val end = System.currentTimeMillis() + 5000
        // After five seconds it stops waiting and returns the state as it is. A request that never
        // ends then shows up as a failed assertion, not as a hang.
        while (System.currentTimeMillis() < end && withState(viewModel) { request(it) is Loading || request(it) is Uninitialized }) Thread.sleep(10)
        return withState(viewModel) { it }
    }

    @Test
    fun theProfileShowsTheUserMyRelationAndTheirStylesWithMyLikes() {
        viewModel.fetch()

        val state = settled { it.initialRequest }
        // Success(Unit) marks that the whole initial load has ended, not only the user request.
        assertEquals(Success(Unit), state.initialRequest)
        assertEquals("mina", state.user?.nickname)
        // Followed comes from the followings answer (true), blocked from the 404 (false) and
        // reported from the reports answer (false).
        assertEquals(Triple(true, false, false), Triple(state.isFollowedByMe, state.isBlockedByMe, state.isReportedByMe))
        // s1 is absent from the liked map and so reads as not liked.
        assertEquals(listOf("s1" to false, "s2" to true), state.styles.map { it.id to it.isLiked })
        // The next page's URL is kept as given in paging.next, for a later load.
        assertEquals("http://localhost/5/styles?page=2", state.nextUserStylesApiUrl)
    }

    @Test
    fun blockingShowsAtOnceAndAFailedBlockGivesTheFollowBack() {
        viewModel.fetch()
        settled { it.initialRequest }
        // Set after the load, so it affects only the block request.
        answers["POST /api/v1/blocked-users"] = 500 to ""

        viewModel.blockUser()

        val failed = settled { it.userBlockingRequest }
        assertTrue(failed.userBlockingRequest is Fail)
        // After the failed block, the earlier follow is back and the user is not blocked.
        assertEquals(true to false, failed.isFollowedByMe to failed.isBlockedByMe)

        answers["POST /api/v1/blocked-users"] = 204 to ""
        viewModel.blockUser()
        // Read without waiting: blocking shows as soon as it is asked for.
        val blocked = withState(viewModel) { it }
        assertFalse(blocked.isFollowedByMe)
        assertTrue(blocked.isBlockedByMe)
    }

    @Test
    fun aStyleDeletedElsewhereLeavesTheListWithoutAnotherRequest() {
        viewModel.fetch()
        settled { it.initialRequest }
        // From here `sent` holds only requests caused by the event.
        sent.clear()

        // The event goes out on a subject that the view model listens to, not through one of its
        // methods.
        StyleEvent.subject.onNext(StyleEvent.StyleDeleted("s1"))

        assertEquals(listOf("s2"), withState(viewModel) { it.styles.map { style -> style.id } })
        // The list is updated in place, with no new request.
        assertEquals(emptyList<String>(), sent)
    }
}
