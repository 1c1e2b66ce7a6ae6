/*
 * Drives the upload view model through dispatched actions against a Retrofit client whose
 * interceptor answers every call itself. The interceptor records each call's method, path and
 * body, and replies with the current status and an empty JSON body. Rx io and main schedulers
 * become trampoline before the view data subscription, so each dispatch has sent its request and
 * emitted its state before the next line runs. Each test dispatches Connect, then edits, then
 * PublishButtonClicked, and checks the recorded request, the last state, the tracker errors and
 * the StyleEvents.
 */
package com.tortefen.android.feature.upload

import android.app.Application
import app.api.ApiService
import app.api.UploadService
import app.event.EventTracker
import app.event.TrackerListener
import app.user.store.UserStore
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.style.factory.UpdateStyleUseCase
import com.tortefen.android.feature.upload.UploadViewModel.UploadAction
import com.tortefen.android.feature.upload.UploadViewModel.ViewState
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.UploadRepository
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.style.BaseStyle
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Editing one's own style or question (EditStyleActivity, EditQuestionActivity) through the view
 * model their factory builds: the edited text and tags are sent as the style's update and the
 * lists hear of it. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadViewModelTest {

    /**
     * One entry per call in arrival order, such as "PUT /anyone/7" followed by the JSON body.
     */
    private val sent = mutableListOf<String>()
    /**
     * The interceptor reads this on every call, so a test can refuse one publish with 500 and
     * accept the next with 204 by changing it between dispatches.
     */
    private var status = 204
    private val errors = mutableListOf<Throwable>()

    /**
     * The localhost base URL is never contacted, because the interceptor builds the response
     * without calling chain.proceed.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // The body is written into an okio Buffer and read back as UTF-8, so a request without
            // a body adds nothing after the path.
            sent += "${request.method} ${request.url.encodedPath} " + Buffer().also { request.body?.writeTo(it) }.readUtf8()
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(status).message("-")
                .body("".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Both services come from this one Retrofit instance, so every call the update use case makes
     * passes through the interceptor above.
     */
    private val viewModel = UploadPresenterFactory.newInstance(
        UpdateStyleUseCase(MeRepository(
            retrofit.create(ApiService::class.java), UploadRepository(retrofit.create(UploadService::class.java)),
            UserStore(UserStore.State(), Dispatchers.Unconfined, AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager()))
        ))
    ).also {
        // The tracker is injected after construction. Its only listener keeps errors and ignores
        // tracked events and page lifecycle calls.
        UploadPresenterMembersInjector.injectAnalytics(it, EventTracker().apply {
            listeners += object : TrackerListener {
                override fun onTracked(eventName: String, parameters: Map<String, Any>) = Unit
                override fun onPageLifecycle(page: String, lifecycle: String) = Unit
                override fun onError(throwable: Throwable) { errors += throwable }
            }
        })
    }
    private val states = mutableListOf<UploadViewModel.ViewData>()
    /**
     * This observer is subscribed when the test instance is built, before any dispatch, so it sees
     * every StyleEvent the publish emits.
     */
    private val events = StyleEvent.stream.test()

    @Before
    fun runInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        viewModel.subscribeViewData { states += it }
    }

    @After
    fun reset() {
        // The stream is reached through the type, not the instance, so its observer is disposed
        // here rather than left for later tests.
        events.dispose()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun anEditedStyleIsSentWithItsTextAndGoodsAndTheListsHearOfIt() {
        // Id 7 becomes the update's path, /anyone/7, and the old description is replaced by the
        // edit below.
        viewModel.dispatch(UploadAction.Connect(UploadViewModel.TYPE_STYLE, BaseStyle(id = "7", description = "old")))
        viewModel.dispatch(UploadAction.EditDescription("linen, again"))
        // Goods id "12" is a string here but is sent as the number 12 in goodsIds.
        viewModel.dispatch(UploadAction.AddGoodsTag(GoodsOverviewContent(id = "12")))
        viewModel.dispatch(UploadAction.PublishButtonClicked(enableBrandTag = true))

        assertEquals(ViewState.UPDATE_COMPLETED, states.last().state)
        val request = sent.single()
        // Everything before " {" is the method and path. The body is checked by substring, so
        // field order does not matter.
        assertEquals("PUT /anyone/7", request.substringBefore(" {"))
        assertEquals(true, request.contains("\"description\":\"linen, again\"") && request.contains("\"goodsIds\":[12]"))
        assertEquals("linen, again", (events.values().single() as StyleEvent.StyleUpdated).styleEditable.description)
    }

    @Test
    fun anEditedQuestionSendsTitleAndBodyAsOneTextAndARefusalIsReported() {
        status = 500
        // A question keeps its title and body in one description, split by a newline: here the
        // title is "Size?" and the body is "Is it small".
        viewModel.dispatch(UploadAction.Connect(UploadViewModel.TYPE_QNA, BaseStyle(id = "8", description = "Size?\nIs it small")))
        viewModel.dispatch(UploadAction.EditQuestionTitle("Size M?"))
        viewModel.dispatch(UploadAction.PublishButtonClicked())

        // Only the title is replaced, so the text sent is "Size M?", an escaped newline, then the
        // kept body. The body holds only a description field and no goodsIds.
        assertEquals("PUT /anyone/8 {\"description\":\"Size M?\\nIs it small\"}", sent.single())
        // A 500 ends in the failed state, with one error reported through the tracker and no
        // StyleUpdated event.
        assertEquals(ViewState.UPDATE_FAILED, states.last().state)
        assertEquals(1, errors.size)
        events.assertNoValues()
    }

    @Test
    fun aQuestionSentAgainAfterARefusalCarriesItsTitleOnce() {
        status = 500
        // The first publish is refused. The second, sent after status turns 204, must carry the
        // same description with "Size?" once, not prefixed by the title again.
        viewModel.dispatch(UploadAction.Connect(UploadViewModel.TYPE_QNA, BaseStyle(id = "8", description = "Size?\nIs it small")))
        viewModel.dispatch(UploadAction.PublishButtonClicked())
        status = 204
        viewModel.dispatch(UploadAction.PublishButtonClicked())

        assertEquals("PUT /anyone/8 {\"description\":\"Size?\\nIs it small\"}", sent.last())
        assertEquals(ViewState.UPDATE_COMPLETED, states.last().state)
    }
}
