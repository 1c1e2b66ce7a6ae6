/*
 * Tests profile editing through a view model built by EditProfileViewModelFactory on a UserStore
 * seeded with user 1. An OkHttp interceptor answers every request and logs its method, path and
 * body in sent. Each test loads the form from the store, edits it through the update methods, then
 * saves. saved() waits for updateProfileRequest to settle, and storedUser() waits for the store to
 * take the server's user. The last two tests bind a row model to a view, unbind it, and rebind a
 * fresh model without a click handler.
 */
package com.tortefen.android.feature.profile.editprofile

import android.app.Application
import app.api.ApiService
import app.api.UploadService
import app.user.store.UserStore
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.UploadRepository
import com.tortefen.network.model.user.User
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.Collections

/**
 * Editing one's profile, with the view model wired as the DI map wires it: the form starts from
 * the signed-in user, and saving sends the edited fields and puts the server's user in the store.
 * The server is answered here by an interceptor. A form row reused for a row without a tap keeps
 * none from its last binding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditProfileViewModelTest {

    private val sent: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Copies the request body into a buffer, so each log line carries the JSON or
            // multipart text after the path. A request without a body adds nothing.
            sent += "${request.method} ${request.url.encodedPath} " + Buffer().also { request.body?.writeTo(it) }.readUtf8()
            // The picture upload answers p77 as its data. Every other path answers the same edited
            // user, whose nickname is mina.k.
            val body = if (request.url.encodedPath == "/me/profile-picture") """{"data":"p77"}"""
            else """{"id":1,"nickname":"mina.k","email":"mina@example.com","website":"http://localhost/mina"}"""
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    private val api = retrofit.create(ApiService::class.java)
    /**
     * The store starts signed in as user 1 with nickname mina, which becomes the form's starting
     * state.
     */
    private val userStore = UserStore(
        UserStore.State(User(1, nickname = "mina", email = "mina@example.com", website = "http://localhost/mina")),
        Dispatchers.Unconfined, AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager())
    )
    /**
     * Lazy, because Mavericks' config must be set in runInPlace before the view model is created.
     */
    private val viewModel by lazy {
        EditProfileViewModelFactory.newInstance(
            EditProfileState(), userStore,
            MeRepository(api, UploadRepository(retrofit.create(UploadService::class.java)), userStore),
            ApiServiceManager(Dispatchers.Unconfined, api)
        )
    }

    @Before
    fun runInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The first argument turns debug mode off, and the three unconfined dispatchers run
        // Mavericks' work on the calling thread, so withState sees each change at once.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /** The save answers on OkHttp's thread; waits up to five seconds for it to end. */
    private fun saved(): EditProfileState {
        viewModel.saveProfile()
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            val request = withState(viewModel) { it.updateProfileRequest }
            // Polls until the request is Success or Fail. On timeout the current state is still
            // returned, so the caller's assertion fails against the unsettled value.
            if (request is Success || request is Fail) break
            Thread.sleep(10)
        }
        return withState(viewModel) { it }
    }

    /** The user store applies its changes on its own thread; waits up to five seconds for [done]. */
    private fun storedUser(done: (User?) -> Boolean): User? {
        val end = System.currentTimeMillis() + 5000
        // Polls until done accepts the stored user or five seconds pass, then returns the user
        // either way.
        while (!done(userStore.state.user) && System.currentTimeMillis() < end) Thread.sleep(10)
        return userStore.state.user
    }

    @Test
    fun anEditedNicknameIsSavedAndTheStoreTakesTheServersUser() {
        viewModel.loadUserProfile()
        // Right after loading, the form equals the stored user, so it counts as unedited.
        withState(viewModel) { assertEquals("mina" to false, it.nickname to it.isProfileEdited) }

        viewModel.updateNickname("mina.k")
        withState(viewModel) { assertTrue(it.isProfileEdited) }

        assertEquals(Success(Unit), saved().updateProfileRequest)
        // The e-mail is unchanged, so it is not checked again, and no picture was picked.
        assertEquals(1, sent.size)
        // The whole line is passed as the message, so a failure prints what was sent.
        assertTrue(sent.single(), sent.single().startsWith("PUT /me/profile ") && sent.single().contains("\"nickname\":\"mina.k\""))
        // The store's nickname becomes mina.k, the value in the server's answer.
        assertEquals("mina.k", storedUser { it?.nickname == "mina.k" }?.nickname)
    }

    @Test
    fun aPickedPictureIsUploadedAfterTheFieldsAndBecomesTheUsersPicture() {
        viewModel.loadUserProfile()
        // createTempFile makes a real, empty file, so the path points at something that exists.
        viewModel.updateProfileImage(File.createTempFile("picked", ".jpg").path)
        withState(viewModel) { assertTrue(it.isProfileEdited) }

        assertEquals(Success(Unit), saved().updateProfileRequest)

        // The order shows the fields are sent before the picture. Cutting each line at " {" or "
        // --" drops the JSON or multipart body and leaves the method and path.
        assertEquals(listOf("PUT /me/profile", "PUT /me/profile-picture"), sent.map { it.substringBefore(" {").substringBefore(" --") })
        // p77 comes from the picture upload's answer.
        assertEquals("p77", storedUser { it?.profilePictureId == "p77" }?.profilePictureId)
    }

    @Test
    fun aUrlRowReusedForARowWithoutATapKeepsNoneFromItsLastBinding() {
        val row = EditProfileUrl(RuntimeEnvironment.getApplication())
        var copied = 0
        // The first binding attaches a listener that counts copies, and then the row is unbound.
        EditProfileUrlModel().setOnClick { copied++ }.apply { bind(row); unbind(row) }

        EditProfileUrlModel().bind(row)
        // A fresh model without a handler is bound to the same row, so this tap must not reach the
        // old counter.
        row.performClick()

        assertEquals(0, copied)
    }

    @Test
    fun aDeleteAccountRowReusedForARowWithoutATapKeepsNoneFromItsLastBinding() {
        val row = EditProfileDeleteAccount(RuntimeEnvironment.getApplication())
        var opened = 0
        // Same pattern: the first model's handler counts opens, then the row is unbound.
        EditProfileDeleteAccountModel().onClick { opened++ }.apply { bind(row); unbind(row) }

        EditProfileDeleteAccountModel().bind(row)
        row.performClick()

        assertEquals(0, opened)
    }
}
