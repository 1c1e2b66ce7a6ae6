/*
 * Checks OnboardingViewModel's follow mission against an interceptor that routes by path. It
 * serves two pages of featured users (the first linking to the second by an absolute URL), the
 * follow mission's progress and reward, and an empty 204 for anything else, which includes the
 * reward POST. Rx schedulers run in place, so each dispatch emits its ViewData into `states`
 * before returning. The tests read the last ViewData for each step and count the requests in
 * `sent`.
 */
package com.tortefen.android.feature.onboarding

import android.app.Application
import app.api.ApiService
import com.tortefen.android.feature.onboarding.OnboardingViewModel.OnboardingAction
import com.tortefen.android.feature.onboarding.OnboardingViewModel.OnboardingState
import com.tortefen.android.repository.OnboardingRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
 * The follow mission of the onboarding: featured users to follow, page by page, with the mission's
 * progress and reward, then the reward claimed. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingViewModelTest {

    /**
     * Method and path of every request, in order.
     */
    private val sent = mutableListOf<String>()
    private val states = mutableListOf<OnboardingViewModel.ViewData>()

    private val viewModel = OnboardingViewModel().apply {
        onboardingRepository = OnboardingRepository(Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val path = chain.request().url.encodedPath
                sent += "${chain.request().method} $path"
                // The first page's "next" link points to /users2. The /users2 page has an empty
                // paging object, so it has no next link. The mission has a goal of 5, with 2
                // completed, and a reward of 300.
                val body = when (path) {
                    "/onboarding/featured-users" -> """{"items":[{"id":"1"},{"id":"2"}],"paging":{"next":"http://localhost/users2"}}"""
                    "/users2" -> """{"items":[{"id":"3"}],"paging":{}}"""
                    "/onboarding/missions/follow" -> """{"type":"follow","progress":{"goal":5,"completed":2},"reward":300}"""
                    else -> ""
                }
                // An empty body is answered 204, and anything with a body 200.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (body.isEmpty()) 204 else 200)
                    .message("-").body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java))
    }

    @Before
    fun runStreamsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        viewModel.subscribeViewData { states += it }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun featuredUsersPageUntilTheEndAndTheMissionRewardIsClaimed() {
        viewModel.dispatch(OnboardingAction.LoadFeaturedUsers)
        val loaded = states.last()
        assertEquals(OnboardingState.USERS_LOADED, loaded.state)
        // The rate is 2 completed / 5 goal = 0.4. The target count 3 is the goal 5 less the 2
        // completed. The reward is 300.
        assertEquals(listOf(0.4f, 3f, 300f), listOf(loaded.missionProgressRate, loaded.missionTargetCount.toFloat(), loaded.missionReward.toFloat()))

        // Follows the first page's next link; the users of /users2 are appended after those
        // already shown.
        viewModel.dispatch(OnboardingAction.LoadMoreUsers)
        assertEquals(listOf("1", "2", "3"), states.last().users.map { it.id })
        // With no next link left, the same action ends the list instead of loading.
        viewModel.dispatch(OnboardingAction.LoadMoreUsers)
        assertEquals(OnboardingState.END_OF_USERS, states.last().state)

        viewModel.dispatch(OnboardingAction.RequestReward)
        assertEquals(OnboardingState.REWARD_REQUESTED, states.last().state)
        assertEquals("POST /onboarding/missions/follow/danchu", sent.last())
        // Four requests: featured users, the follow mission, /users2 and the reward POST. So the
        // second LoadMoreUsers sent nothing.
        assertEquals(4, sent.size)
    }
}
