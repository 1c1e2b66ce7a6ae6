/*
 * Builds a NotificationSettingKore on a real NotificationConditionsStore, use cases and
 * NotificationRepository, all backed by one Retrofit client whose interceptor records every
 * request and answers with canned JSON chosen by path. The kore is created lazily on first use, so
 * the trampoline schedulers from runStreamsInPlace are already installed when it is built, and
 * every view data it emits is appended to states. Each test dispatches an action, then polls
 * awaitState until the newest view data reaches the expected state. It then checks that view data
 * and, for updates, the last recorded request.
 */
package com.tortefen.android.feature.setting.notification

import android.app.Application
import android.os.Looper
import app.api.ApiService
import app.api.PushConfigApi
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.domain.notification.GetNotificationConditionUseCase
import com.tortefen.android.domain.notification.GetNotificationConditionsUseCase
import com.tortefen.android.domain.notification.UpdateNotificationConditionsUseCase
import com.tortefen.android.feature.setting.notification.NotificationSettingKore.Action
import com.tortefen.android.feature.setting.notification.NotificationSettingKore.SettingState
import com.tortefen.android.notification.NotificationConditionsStore
import com.tortefen.android.repository.NotificationRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The push notification settings: the conditions come from the server, only the configurable ones
 * are listed beside the ad-push consent, and a switch is sent back as on/off. The server is
 * answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSettingKoreTest {

    /**
     * Each request is stored as "METHOD path body" and trimmed, so a request without a body has no
     * trailing space. Both lists are CopyOnWriteArrayList, so awaitState can read them safely
     * while calls append from whichever thread runs them.
     */
    private val sent = CopyOnWriteArrayList<String>()
    private val states = CopyOnWriteArrayList<NotificationSettingKore.ViewData>()

    private val kore by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                // A request body can only be read by writing it into an okio Buffer. A GET has a
                // null body, so orEmpty yields "". The update POST is recorded as "POST
                // /me/notification/push-configuration {"likes":"off"}".
                val body = request.body?.let { Buffer().also { b -> it.writeTo(b) }.readUtf8() }.orEmpty()
                sent += "${request.method} ${request.url.encodedPath} $body".trim()
                // Every call gets 200 OK, so these tests never exercise a failed load or update.
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(answer(request.url.encodedPath).toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // PushConfigApi and ApiService are both created from the same retrofit, so the repository
        // path and the ApiServiceManager path land in the same interceptor.
        val repository = NotificationRepository(retrofit.create(PushConfigApi::class.java))
        val store = NotificationConditionsStore(
            NotificationConditionsStore.State(), Dispatchers.Unconfined,
            GetNotificationConditionsUseCase(repository),
            GetNotificationConditionUseCase(ApiServiceManager(Dispatchers.Unconfined, retrofit.create(ApiService::class.java))),
            UpdateNotificationConditionsUseCase(repository)
        )
        // Subscribing at construction means the emissions caused by the first dispatch are
        // captured.
        NotificationSettingKore(Dispatchers.Unconfined, store).apply { subscribeViewData { states += it } }
    }

    /**
     * Answers are matched by path suffix, so any prefix such as /me/notification matches. The
     * update POST also ends in /push-configuration and gets the same conditions list back.
     * growth_experiment returns the ad-push condition switched off. The conditions list holds one
     * configurable and one non-configurable entry, both subscribed.
     */
    private fun answer(path: String) = when {
        path.endsWith("/growth_experiment") -> """{"identifier":"growth_experiment","subscribingState":false}"""
        path.endsWith("/push-configuration") -> """{"conditions":[
            {"identifier":"likes","configurable":true,"subscribingState":true},
            {"identifier":"system","configurable":false,"subscribingState":true}]}"""
        else -> "{}"
    }

    @Before
    fun runStreamsInPlace() {
        // Trampoline runs io and main-thread work on the calling thread instead of on background
        // or Looper threads.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        // Without the reset, the trampoline handlers would stay installed for later test classes
        // in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Polls for up to 5000 ms. On each pass it idles the Robolectric main looper so posted work
     * runs. It returns only when the latest view data has the wanted state, so a matching state
     * followed by a later one does not count. On timeout it fails and lists every state seen, in
     * order.
     */
    private fun awaitState(state: SettingState): NotificationSettingKore.ViewData {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            states.lastOrNull()?.takeIf { it.state == state }?.let { return it }
            Thread.sleep(10)
        }
        error("no $state; states: ${states.map { it.state }}")
    }

    @Test
    fun configurableConditionsAreListedAndASwitchIsSentAsOnOff() {
        kore.dispatch(Action.LoadSettings)
        val loaded = awaitState(SettingState.SETTINGS_LOADED)
        // Only "likes" is listed because "system" has configurable false.
        assertEquals(listOf("likes"), loaded.conditions.map { it.identifier })
        assertEquals("growth_experiment", loaded.adPushConsentingCondition.identifier)

        // Switching "likes" off must become a POST whose JSON maps the identifier to the string
        // "off", not to a boolean.
        kore.dispatch(Action.UpdateCondition("likes", false))
        val updated = awaitState(SettingState.UPDATE_COMPLETE)
        assertEquals(listOf(false), updated.conditions.map { it.subscribingState })
        // Stays null because the switched condition is not the ad-push one.
        assertEquals(null, updated.isUpdateAdPushConsentingCondition)
        assertEquals("POST /me/notification/push-configuration {\"likes\":\"off\"}", sent.last())
    }

    @Test
    fun switchingTheAdPushConsentReportsItsNewValue() {
        kore.dispatch(Action.LoadSettings)
        awaitState(SettingState.SETTINGS_LOADED)

        // Switching the growth_experiment condition goes through the same UpdateCondition action
        // as ordinary conditions.
        kore.dispatch(Action.UpdateCondition("growth_experiment", true))

        val updated = awaitState(SettingState.UPDATE_COMPLETE)
        assertEquals(true, updated.adPushConsentingCondition.subscribingState)
        // When the ad-push consent is changed, the view data carries the new value, true here,
        // instead of null.
        assertEquals(true, updated.isUpdateAdPushConsentingCondition)
    }
}
