/*
 * Clicks a CommentLikeCheckBox whose click handler calls toggleLike for style s1 and comment c1
 * against an ApiService. The ApiService's interceptor records "METHOD path" and replies with the
 * current status and an empty body. onCheckChanged values are gathered in changes and toggleLike
 * callback values in results, so the tests can compare the requests sent with what the box
 * reports. The listener and click handler are installed in @Before, after the Rx schedulers are
 * replaced.
 */
package com.tortefen.android.feature.shared.components

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import app.api.ApiService
import com.tortefen.android.api.ApiServiceManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentLikeCheckBoxTest {

    private val sent = mutableListOf<String>()
    /**
     * Defaults to 204. A test sets it before clicking to make the server refuse.
     */
    private var status = 204
    /**
     * Dispatchers.Unconfined plus trampoline schedulers let each click's request and callbacks
     * finish before performClick returns, which the assertions rely on.
     */
    private val api = ApiServiceManager(
        Dispatchers.Unconfined,
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                sent += "${chain.request().method} ${chain.request().url.encodedPath}"
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("-")
                    .body("".toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    )
    /**
     * The box is built from a Material-themed context only, without an attribute set.
     */
    private val box = CommentLikeCheckBox(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    )
    private val changes = mutableListOf<Boolean>()
    private val results = mutableListOf<Boolean>()

    @Before
    fun runRxInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        box.commentCheckListener = object : CommentLikeCheckBox.CommentCheckListener {
            override fun onCheckChanged(isChecked: Boolean) {
                changes += isChecked
            }
        }
        // Each click becomes one toggleLike call, so two clicks send two requests.
        box.setOnClickListener { box.toggleLike("s1", "c1", api) { results += it } }
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun tappingLikesThenUnlikesTheCommentOnTheServer() {
        // The count is set before clicking. After a like and an unlike, the label shows 3 again.
        box.likeCount = 3
        box.performClick()
        box.performClick()

        // The first click likes with PUT and the second unlikes with DELETE on the same path.
        assertEquals(listOf("PUT /anyone/s1/comments/c1/likes/me", "DELETE /anyone/s1/comments/c1/likes/me"), sent)
        assertEquals(listOf(true, false), changes)
        // Both calls report success, so results holds true for each.
        assertEquals(listOf(true, true), results)
        // The label must match this exact string with the count 3.
        assertEquals("좋아요 3", box.text.toString())
    }

    @Test
    fun aFailedLikeReportsFailureAndNoChange() {
        // With 500 the like fails, so onCheckChanged is never called and the callback gets false.
        status = 500
        box.performClick()

        assertEquals(emptyList<Boolean>(), changes)
        assertEquals(listOf(false), results)
    }
}
