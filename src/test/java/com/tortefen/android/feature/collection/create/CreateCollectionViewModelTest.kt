/*
 * Submits a new collection through the view model built by its factory, then checks the single
 * multipart request it sends and the created collection kept in state. An interceptor records
 * every request and answers each with 200 and a collection whose id is c9, so the reply can be
 * traced into state. Rx IO work and the Mavericks dispatchers run on the calling thread, so
 * everything has finished when submitCollection returns.
 */
package com.tortefen.android.feature.collection.create

import android.app.Application
import app.api.ApiService
import app.api.UploadService
import app.user.store.UserStore
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.usecase.collection.CollectionUseCase
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.UploadRepository
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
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
 * Creating a collection from the collect drawer, with the view model wired as the DI map wires it:
 * the style's picture suggested as the cover goes as the cover's id, the title and description as
 * their own parts. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateCollectionViewModelTest {

    /**
     * Filled by the interceptor in send order; the test asserts that it holds exactly one request.
     */
    private val sent = mutableListOf<Request>()

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            // proceed is never called, so the answer is the same whatever the path, method or
            // body.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body("""{"id":"c9","title":"Rainy days"}""".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    @Before
    fun runInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Debug mode is off and every dispatcher is Unconfined, so setState and withState run in
        // place and the state can be read right after submitting.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun theSuggestedCoverGoesAsItsIdWithTheTitleAndDescription() {
        // The cover is given as an existing picture id, p1, so no upload is expected: single()
        // below fails if any second request is made.
        val viewModel = CreateViewModelFactory.newInstance(
            CollectionCreateState(CollectionCreateArgs(CoverImage.Id("p1"))),
            CollectionUseCase(MeRepository(
                retrofit.create(ApiService::class.java), UploadRepository(retrofit.create(UploadService::class.java)),
                UserStore(UserStore.State(), Dispatchers.Unconfined, AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager()))
            ))
        )

        viewModel.submitCollection("Rainy days", "linen and boots")

        val request = sent.single()
        assertEquals("POST /me/collections", "${request.method} ${request.url.encodedPath}")
        // Maps each part's form name to its body text. For a header such as form-data;
        // name="title", the name is title.
        val parts = (request.body as MultipartBody).parts.associate {
            it.headers!!["Content-Disposition"]!!.substringAfter("name=\"").substringBefore('"') to Buffer().also { b -> it.body.writeTo(b) }.readUtf8()
        }
        assertEquals(mapOf("title" to "Rainy days", "coverId" to "p1", "description" to "linen and boots"), parts)
        // c9 comes only from the interceptor's reply, so this shows that the response was parsed
        // into state.
        withState(viewModel) { assertEquals("c9", it.createdCollection?.id) }
    }
}
