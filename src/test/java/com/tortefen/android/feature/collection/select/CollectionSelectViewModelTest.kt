/*
 * Drives the collection-select view model against an interceptor that plays the server: it serves
 * collection pages by offset and collecting statuses per collection, and answers 500 for any path
 * put into failing. A test reloads the first page and toggles collections. It then confirms with
 * onStyleUpdated or onCollectionUpdated and checks the requests in sent, the result in state and
 * the StyleEvent emitted. The view model is built lazily, so each test's changes to pages take
 * effect before its first call.
 */
package com.tortefen.android.feature.collection.select

import android.app.Application
import app.api.ApiService
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.style.factory.CollectionUseCase
import com.tortefen.android.feature.usecase.collection.CollectionListUseCase
import com.tortefen.android.feature.usecase.collection.StyleCollectionStatusUseCase
import com.tortefen.android.repository.CollectionRepository
import com.tortefen.network.model.collection.Collection
import com.tortefen.network.model.style.BaseStyle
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
 * Collecting a style into the user's collections from the select drawer, wired as the DI map
 * builds it: the drawer lists the collections with the style's status in each, the user ticks and
 * unticks, and confirming sends only the changes. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectionSelectViewModelTest {

    /**
     * Each request as its method and path plus the query, e.g. GET
     * /me/collections?offset=0&limit=10.
     */
    private val sent = mutableListOf<String>()
    /**
     * Paths answered with 500 instead of 200; the body is still built as usual.
     */
    private val failing = mutableSetOf<String>()
    /**
     * Pages keyed by the offset query value. Offset 0 gives c2 and c1 with a next link, and offset
     * 2 gives c3 with none. An offset with no key makes getValue throw inside the interceptor.
     */
    private val pages = mutableMapOf(
        "0" to """{"data":[{"id":"c2"},{"id":"c1"}],"paging":{"next":"more"},"total":3}""",
        "2" to """{"data":[{"id":"c3"}],"total":3}"""
    )

    private val api = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val url = request.url
            sent += "${request.method} ${url.encodedPath}" + (url.query?.let { "?$it" } ?: "")
            // For a status request, the ids become an object in which only c1 is true:
            // collection_ids=c1,c2 gives {"c1":true,"c2":false}. Other paths get an empty body.
            val body = when (url.encodedPath) {
                "/me/collections" -> pages.getValue(url.queryParameter("offset")!!)
                "/api/collecting-statuses" -> url.queryParameter("collection_ids")!!.split(",")
                    .joinToString(",", "{", "}") { "\"$it\":${it == "c1"}" }
                else -> ""
            }
            val code = if (url.encodedPath in failing) 500 else 200
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)

    private val style = BaseStyle(id = "s9")
    /**
     * Built on first use. That comes after runInPlace has set the IO scheduler and the Mavericks
     * config, and after a test has changed pages.
     */
    private val viewModel by lazy {
        CollectionSelectViewModelFactory.newInstance(
            CollectionSelectState(CollectionSelectArgs(style)),
            CollectionListUseCase(CollectionRepository(api)),
            StyleCollectionStatusUseCase(CollectionRepository(api)),
            CollectionUseCase(ApiServiceManager(Dispatchers.Unconfined, api))
        )
    }
    /**
     * A TestObserver subscribed when the test class is built, so it records every StyleEvent
     * emitted during the test; assertValue then checks that exactly one was.
     */
    private val events = StyleEvent.stream.test()

    @Before
    fun runInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @After
    fun reset() {
        events.dispose()
        RxJavaPlugins.reset()
    }

    @Test
    fun confirmingAddsTheStyleToTheTickedCollectionAndTakesItOutOfTheUnticked() {
        viewModel.reloadCollections()
        withState(viewModel) { assertEquals(mapOf("c1" to true, "c2" to false), it.currentCollectingStatus) }

        viewModel.toggleCollecting("c1")
        viewModel.toggleCollecting("c2")
        // Clears the reload's requests so that only what confirming sends is checked.
        sent.clear()
        viewModel.onStyleUpdated()

        // Compared as sets, since the two calls may go out in either order. c2 was off and is now
        // on, so it gets a PUT; c1 was on and is now off, so it gets a DELETE.
        assertEquals(setOf("PUT /collections/c2/styles/s9", "DELETE /collections/c1/styles/s9"), sent.toSet())
        // The pair counts one addition and one removal.
        withState(viewModel) { assertEquals(Success(1 to 1), it.updateStyleCollectionsRequest) }
        events.assertValue(StyleEvent.StyleCollectionUpdated("s9", 1, 1))
    }

    @Test
    fun theNextPageStartsAfterTheLoadedCollectionsAndTheLastPageEndsPaging() {
        viewModel.reloadCollections()
        viewModel.loadNextPage()
        viewModel.loadNextPage()

        // The first page asks from offset 0 and the next from 2, the number already loaded. The
        // statuses ask for c1,c2 although the page lists c2 first. The third loadNextPage sends
        // nothing, since only four requests are expected.
        assertEquals(
            listOf(
                "GET /me/collections?offset=0&limit=10", "GET /api/collecting-statuses?style_id=s9&collection_ids=c1,c2",
                "GET /me/collections?offset=2&limit=10", "GET /api/collecting-statuses?style_id=s9&collection_ids=c3"
            ),
            sent
        )
        withState(viewModel) {
            assertEquals(listOf("c2", "c1", "c3"), it.collectionList?.data?.map { c -> c.id })
            // c3 joins the statuses as false, since the interceptor only marks c1 true.
            assertEquals(mapOf("c1" to true, "c2" to false, "c3" to false), it.initialCollectingStatus)
        }
    }

    @Test
    fun aCollectionTheServerRefusesIsNotCountedAsChanged() {
        viewModel.reloadCollections()
        viewModel.toggleCollecting("c2")
        viewModel.toggleCollecting("c1")
        // Added after reloading, so only the confirm's PUT for c2 is refused; the DELETE for c1
        // still succeeds.
        failing += "/collections/c2/styles/s9"

        viewModel.onStyleUpdated()

        // With the PUT refused, the result counts no addition and one removal, and the event
        // carries the same counts.
        withState(viewModel) { assertEquals(Success(0 to 1), it.updateStyleCollectionsRequest) }
        events.assertValue(StyleEvent.StyleCollectionUpdated("s9", 0, 1))
    }

    @Test
    fun aNewCollectionIsTickedAndGetsTheStyleAtOnceOnlyWhenItIsTheOnlyOne() {
        // An empty first page, so the created collection is the only one listed.
        pages["0"] = """{"data":[],"total":0}"""
        viewModel.reloadCollections()

        // As the drawer does once the create drawer has made one.
        val created = Collection(id = "c9")
        viewModel.addCollection(created)
        viewModel.toggleCollecting("c9")
        // With c9 the only collection and ticked, the style is added at once with a PUT, and one
        // event reports one addition.
        viewModel.onCollectionUpdated(created)

        assertEquals("PUT /collections/c9/styles/s9", sent.last())
        events.assertValue(StyleEvent.StyleCollectionUpdated("s9", 1, 0))

        val another = Collection(id = "c10")
        viewModel.addCollection(another)
        viewModel.toggleCollecting("c10")
        viewModel.onCollectionUpdated(another)
        // The second collection makes two, so no further PUT goes out; the tick is kept in the
        // current status only.
        assertEquals(1, sent.count { it.startsWith("PUT") })
        withState(viewModel) { assertEquals(true, it.currentCollectingStatus["c10"]) }
    }
}
