/*
 * Runs a SnsSettingViewModel against an ApiService whose interceptor records "METHOD path" for
 * every call. It answers GET with servicesStatus and every other method with 204. With
 * Dispatchers.Unconfined and trampoline schedulers, the tests assume each dispatch has emitted its
 * states by the time it returns, so they read states.last() right after dispatching. The view data
 * subscription is made in @Before, after the schedulers are replaced.
 */
package com.tortefen.android.feature.setting.sns

import android.app.Application
import app.api.ApiService
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.feature.setting.sns.SnsSettingViewModel.Action
import com.tortefen.android.feature.setting.sns.SnsSettingViewModel.State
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The SNS account settings: the linked services are read from the server, and linking or unlinking
 * one updates the list the screen shows. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnsSettingViewModelTest {

    /**
     * Status used only for GET requests. A test changes it before its first dispatch to make
     * loading fail.
     */
    private var servicesStatus = 200
    private val sent = mutableListOf<String>()

    private val viewModel = SnsSettingViewModel().apply {
        apiServiceManager = ApiServiceManager(Dispatchers.Unconfined, Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                sent += "${request.method} ${request.url.encodedPath}"
                val status = if (request.method == "GET") servicesStatus else 204
                // Only a 200 gets a body, a services map with facebook linked as id f1. The 204
                // replies and a 500 carry an empty body.
                val body = if (status == 200) """{"facebook":{"id":"f1","type":"facebook"}}""" else ""
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(status).message("-")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java))
    }
    private val states = mutableListOf<SnsSettingViewModel.ViewData>()

    @Before
    fun runStreamsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Subscribed after the scheduler overrides so the first emissions already run on
        // trampoline.
        viewModel.subscribeViewData { states += it }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun linkedServicesAreLoadedThenGoogleIsLinkedAndFacebookUnlinked() {
        // The GET reply links facebook only, so googleplus must stay null.
        viewModel.dispatch(Action.LoadCredentials())
        assertEquals(State.CREDENTIALS_LOADED, states.last().state)
        assertEquals("f1", states.last().credentials.facebook?.id)
        assertNull(states.last().credentials.googleplus)

        // The id and token arrive as a signed-in Google account. The connect POST is answered 204
        // with no body, yet googleplus must become non-null.
        viewModel.dispatch(Action.GooglePlusAuthenticated("g1", "token"))
        assertEquals(State.REGISTER_CREDENTIAL_COMPLETE, states.last().state)
        assertNotNull(states.last().credentials.googleplus)

        // Unlinking facebook removes only that entry from the shown credentials.
        viewModel.dispatch(Action.UnregisterCredential(RelatedService.FACEBOOK))
        assertEquals(State.UNREGISTER_CREDENTIAL_COMPLETE, states.last().state)
        assertNull(states.last().credentials.facebook)
        assertNotNull(states.last().credentials.googleplus)

        // Exactly three requests, in dispatch order, so no extra reload of the list is made after
        // link or unlink.
        assertEquals(
            listOf("GET /me/services", "POST /me/services/googlesignin/connect", "DELETE /me/services/facebook"),
            sent
        )
    }

    @Test
    fun aFailedLoadEndsInTheLoadFailedStateAndKeepsNoServices() {
        // Only the GET fails here, since the status applies to GET requests alone.
        servicesStatus = 500

        viewModel.dispatch(Action.LoadCredentials())

        assertEquals(State.FAIL_TO_LOAD_CREDENTIALS, states.last().state)
        assertNull(states.last().credentials.facebook)
    }
}
