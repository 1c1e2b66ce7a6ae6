/*
 * Checks OnboardingMissionsViewModel, whose repository uses an ApiService whose OkHttp interceptor
 * answers every request. GET requests receive a fixed list of three missions, and any other method
 * receives `rewardStatus` with an empty body. Rx I/O and main-thread schedulers are replaced with
 * trampoline before subscribing, so each dispatch emits its ViewData into `states` before it
 * returns. Tests read `states.last()` as the screen's current data. A second test draws
 * ParticlesView by hand to count how often its burst ends.
 */
package com.tortefen.android.feature.onboarding

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import app.api.ApiService
import com.tortefen.android.feature.onboarding.OnboardingMissionsViewModel.Action
import com.tortefen.android.feature.onboarding.OnboardingMissionsViewModel.State
import com.tortefen.android.repository.OnboardingRepository
import com.tortefen.network.model.onboarding.OnboardingMissions.Mission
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The onboarding missions screen: the missions come in a fixed order whatever the server's, and a
 * mission's reward is claimed, or refused with the missions kept, and the reward's particle burst ends
 * once. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingMissionsViewModelTest {

    /**
     * Each request, as method and encoded path, in the order sent.
     */
    private val sent = mutableListOf<String>()
    /**
     * Status for reward requests (anything not GET); changed between dispatches.
     */
    private var rewardStatus = 204
    private val states = mutableListOf<OnboardingMissionsViewModel.ViewData>()

    /**
     * The repository is set on the field after construction, so the view model is wired before any
     * dispatch.
     */
    private val viewModel = OnboardingMissionsViewModel().apply {
        onboardingRepository = OnboardingRepository(Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                sent += "${chain.request().method} ${chain.request().url.encodedPath}"
                // Missions are listed as bonus, like, follow. The expected order is the reverse,
                // which shows that the order is imposed by the client.
                val (code, body) = if (chain.request().method == "GET") {
                    200 to """{"items":[{"type":"bonus","reward":500},{"type":"like"},{"type":"follow"}]}"""
                } else rewardStatus to ""
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java))
    }

    @Before
    fun runStreamsInPlace() {
        // Both schedulers must be swapped before subscribing, so that emissions arrive on the test
        // thread in order.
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
    fun missionsComeInTheirOrderAndARewardIsClaimedOrRefused() {
        viewModel.dispatch(Action.LoadMissions())
        // The server's bonus, like, follow must come out as FOLLOW, LIKE, BONUS.
        assertEquals(listOf(Mission.Type.FOLLOW, Mission.Type.LIKE, Mission.Type.BONUS), states.last().missions.items.map { it.type })
        // 500 is the reward given on the bonus item in the GET answer.
        assertEquals(500, states.last().missions.bonusReward)

        viewModel.dispatch(Action.RequestReward(Mission.Type.LIKE))
        // The requested type is kept with the state, so the screen knows which mission's reward
        // was asked for.
        assertEquals(State.REWARD_REQUESTED to Mission.Type.LIKE, states.last().let { it.state to it.rewardedMissionType })
        // The type appears in lower case in the path, followed by "danchu".
        assertEquals("POST /onboarding/missions/like/danchu", sent.last())

        // Fails the next reward request only; the missions were already loaded.
        rewardStatus = 500
        viewModel.dispatch(Action.RequestReward(Mission.Type.FOLLOW))
        assertEquals(State.REWARD_REQUEST_FAILED, states.last().state)
        // After the failure all three missions are still present.
        assertEquals(3, states.last().missions.items.size)
    }

    @Test
    fun aBurstWithNoParticlesLeftEndsOnceAndAsksForNoMoreFrames() {
        // Laid out at 320×480 so that drawing has a size to work with.
        val particles = ParticlesView(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 320, 480) }
        var finished = 0
        // Given 0 as the first argument and null as the second, the test expects a burst with
        // nothing to animate. The callback counts how often it reports an end.
        particles.emitParticles(0, null) { finished++ }

        // As the window does: the view is drawn again for as long as it asks for a new frame.
        repeat(5) { if (particles.isDirty) particles.draw(Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888))) }

        // Five chances to redraw, yet the end is reported exactly once.
        assertEquals(1, finished)
    }
}
