/*
 * Checks the blocked-user settings. The list is loaded from the server, and unblocking drops a
 * user only when the DELETE succeeds. The interceptor records "METHOD path" for each call, answers
 * every GET with `LIST`, and answers any other method with `deleteStatus` and an empty body. The
 * view model is built lazily over a MeRepository on that Retrofit, with an empty UserStore.
 * `@Before` makes io work and Mavericks state run in place, so each action's result can be read
 * straight after the call through `withState`.
 */
package com.tortefen.android.feature.setting.blockuser

import android.app.Application
import app.api.ApiService
import app.api.UploadService
import app.user.store.UserStore
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.UploadRepository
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

/**
 * The blocked users in the settings: the list comes from the server and unblocking removes the
 * user once the server agrees. The server is answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockUserViewModelTest {

    /**
     * Each entry is "METHOD encodedPath"; the tests compare the whole call order.
     */
    private val sent = mutableListOf<String>()
    /**
     * 204 succeeds with no content. A test sets 500 to make the unblock fail.
     */
    private var deleteStatus = 204

    private val viewModel by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                sent += "${request.method} ${request.url.encodedPath}"
                // GET always gets the list. Every other method gets `deleteStatus` with an empty
                // body.
                val (code, body) = if (request.method == "GET") 200 to LIST else deleteStatus to ""
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        val app = RuntimeEnvironment.getApplication()
        val userStore = UserStore(UserStore.State(), Dispatchers.Unconfined, AppPreferences(app, RemoteConfigManager()))
        val me = MeRepository(retrofit.create(ApiService::class.java), UploadRepository(retrofit.create(UploadService::class.java)), userStore)
        // Starts from an empty BlockedUserState with the two use cases over the same repository.
        BlockUserViewModel(BlockedUserState(), GetBlockedUsersUseCase(me), UnblockUserUseCase(me))
    }

    @Before
    fun immediate() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Unconfined dispatchers apply state changes on the calling thread, so the view model's
        // state is ready when its method returns.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(
            false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined
        )
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * Reads the shown user ids synchronously from the current state.
     */
    private fun shownIds() = withState(viewModel) { state -> state.users.map { it.id } }

    @Test
    fun blockedUsersAreListedAndUnblockingOneRemovesIt() {
        viewModel.loadBlockedUsers()
        assertEquals(listOf(1, 2), shownIds())
        // `nextUrl` takes the list's `paging.next`, "p2", so more pages could be loaded.
        withState(viewModel) { assertEquals("p2", it.nextUrl) }

        viewModel.unblockUser(1)
        // Exactly two calls, and the DELETE path carries the user's id.
        assertEquals(listOf("GET /api/v1/blocked-users", "DELETE /api/v1/blocked-users/1"), sent)
        assertEquals(listOf(2), shownIds())
    }

    @Test
    fun aRefusedUnblockKeepsTheUser() {
        viewModel.loadBlockedUsers()
        // Set after loading so the GET still succeeds and only the DELETE fails.
        deleteStatus = 500
        viewModel.unblockUser(1)
        // A failed DELETE leaves both users in place.
        assertEquals(listOf(1, 2), shownIds())
    }

    private companion object {
        /**
         * Two blocked users with ids 1 and 2, plus a `paging.next` of "p2".
         */
        val LIST = """{"data":[
            {"blockedUser":{"id":1,"username":"a","nickname":"A"},"blockedUserId":"1"},
            {"blockedUser":{"id":2,"username":"b","nickname":"B"},"blockedUserId":"2"}],
            "paging":{"next":"p2"}}"""
    }
}
