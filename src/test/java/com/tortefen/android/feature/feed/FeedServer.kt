/*
 * Answers every HTTP request made through its Retrofit services inside an OkHttp interceptor that
 * never calls proceed, so nothing leaves the process: the routes a test fills pick each JSON body,
 * and every request is recorded in sent. OkHttp's dispatcher runs on an executor that executes
 * tasks on the caller's thread. before() points RxJava's io and main schedulers at trampoline and
 * Mavericks at Unconfined, so loaders and view models built from apiService, manager, userStore
 * and me mostly settle before the triggering call returns. Routes must be filled before the
 * request goes out, and the lazy members are built on first use, after before() has run.
 */
package com.tortefen.android.feature.feed

import app.api.ApiService
import app.api.UploadService
import app.user.store.UserPreferences
import app.user.store.UserStore
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.UploadRepository
import com.google.gson.GsonBuilder
import com.tortefen.network.deserializer.BaseContentDeserializer
import com.tortefen.network.deserializer.ComponentDeserializer
import com.tortefen.network.deserializer.FeedComponentDeserializer
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.auth.SSUserResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.rules.ExternalResource
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

/**
 * The servers as the feed's repositories reach them, answered in place: [routes] maps
 * "METHOD /path?query" (or "METHOD /path" for any query) to a JSON body, anything else gets a 500.
 * Calls, streams and view-model state all run on the test's thread.
 */
class FeedServer : ExternalResource() {
    /**
     * Key is the method, a space and the encoded path, optionally followed by "?" and the query;
     * the value is the JSON body sent back. A key with the query wins over the bare path key.
     */
    val routes = mutableMapOf<String, String>()
    /**
     * Every request in arrival order, written as the query-bearing key, including those answered
     * with 500; tests count entries or compare the tail.
     */
    val sent = mutableListOf<String>()

    /**
     * Lets OkHttp's Dispatcher run queued calls synchronously, so an enqueued call has already
     * been answered when enqueue returns.
     */
    private val inline = object : AbstractExecutorService() {
        // Runs the task right here on the calling thread, so a call enqueued from inside another
        // call runs nested within it.
        override fun execute(command: Runnable) = command.run()
        override fun shutdown() {}
        // The lifecycle methods report an executor that is never shut down and has no pending
        // tasks to hand back.
        override fun shutdownNow() = mutableListOf<Runnable>()
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
    }

    /**
     * The localhost base URL only gives relative paths and paging links something to resolve
     * against, because the interceptor answers before any connection is made.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().dispatcher(Dispatcher(inline)).addInterceptor { chain ->
            val request = chain.request()
            val path = "${request.method} ${request.url.encodedPath}"
            // With query a=1 this gives "GET /x?a=1". With no query the string equals path.
            val full = path + (request.url.query?.let { "?$it" } ?: "")
            sent += full
            // Exact match first, then the bare path. "GET /api/style-reactions?ids=2" would fall
            // back to the "GET /api/style-reactions" route.
            val body = routes[full] ?: routes[path]
            // An unrouted request gets 500 with body "{}", which Retrofit turns into an
            // HttpException. Tests rely on this to make a call fail. A message is required by
            // Response.Builder, so "-" fills it.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body == null) 500 else 200).message("-")
                .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
            // the polymorphic models as AppModule's services read them
            .registerTypeAdapter(BaseContent::class.java, BaseContentDeserializer())
            .registerTypeAdapter(Component::class.java, ComponentDeserializer())
            .registerTypeAdapter(FeedComponent::class.java, FeedComponentDeserializer())
            .create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Each call builds a new service proxy, and all proxies share this one client, route table and
     * Gson setup.
     */
    fun <T> api(service: Class<T>): T = retrofit.create(service)

    val apiService: ApiService by lazy { api(ApiService::class.java) }
    /**
     * Lazy, so one instance per test is shared by every loader and use case that asks for it.
     */
    val manager by lazy { ApiServiceManager(Dispatchers.Unconfined, apiService) }
    /**
     * Preferences that report no stored user and discard every write, so user state lives only in
     * this store.
     */
    val userStore by lazy {
        UserStore(UserStore.State(), Dispatchers.Unconfined, object : UserPreferences {
            override fun getUser(): SSUserResult? = null
            override fun setUser(user: SSUserResult) {}
            override fun clearUser() {}
        })
    }
    /**
     * The one MeRepository of a test, shared by the follow, like and delete use cases built over
     * it.
     */
    val me by lazy { MeRepository(apiService, UploadRepository(api(UploadService::class.java)), userStore) }

    /** A failed suspend call reaches its caller from another thread (Retrofit rethrows it there): waits for [done]. */
    fun settle(done: () -> Boolean) {
        // Capped at five seconds. On timeout it returns without failing and leaves the test's own
        // assertion to report the problem.
        val end = System.currentTimeMillis() + 5000
        // Polls every 5 ms.
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(5)
    }

    override fun before() {
        // Trampoline runs subscribeOn(io) and observeOn(main) work on the subscribing thread, one
        // task after another.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Debug mode is off and each coroutine context is Unconfined, so setState and state
        // subscriptions run inline on the test's thread.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    /**
     * Only the Rx hooks are reset. The Mavericks config factory stays as set until the next
     * before() overwrites it.
     */
    override fun after() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}
