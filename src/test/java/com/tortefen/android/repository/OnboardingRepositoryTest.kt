/*
 * Runs OnboardingRepository over ApiService with an interceptor that records requests and answers
 * {} with a status the test sets. A successful submit is expected to post its mission type to
 * missionSubject. A submit that gets a 500 fails and posts nothing.
 */
package com.tortefen.android.repository

import android.app.Application
import app.api.ApiService
import com.tortefen.network.model.onboarding.OnboardingMissions.Mission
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
 * Completing an onboarding mission, through the main API answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingRepositoryTest {

    private val sent = mutableListOf<Request>()
    /**
     * Applies to every response; it is switched to 500 before the second submit.
     */
    private var code = 200

    private val repository = OnboardingRepository(Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java))

    @Test
    fun aCompletedMissionIsAnnouncedAndAFailedOneIsNot() {
        // Subscribed before either submit so that every announcement is captured.
        val announced = repository.missionSubject.test()

        repository.submitMission(Mission.Type.FOLLOW).blockingAwait()
        code = 500
        // test() holds the error in the observer for counting instead of throwing it.
        val failure = repository.submitMission(Mission.Type.LIKE).test().apply { awaitTerminalEvent() }

        // The mission type appears lower-cased in the path, so FOLLOW becomes follow.
        assertEquals("/onboarding/missions/follow/danchu", sent.first().url.encodedPath)
        announced.assertValues(Mission.Type.FOLLOW)
        assertEquals(1, failure.errorCount())
    }
}
