/*
 * Refreshes and edits the signed-in profile through UserViewModel, backed by a MeRepository whose
 * API and upload services share one Retrofit with a recording interceptor. The interceptor replies
 * with a settable status and chooses its JSON by path. The UserStore it writes to runs on
 * Dispatchers.Unconfined, with preferences that neither load nor save. Each test makes a call,
 * waits on a state flow for the expected value, and only then checks what was sent.
 */
package com.tortefen.android.user

import android.app.Application
import app.api.ApiService
import app.api.UploadService
import app.user.store.UserPreferences
import app.user.store.UserStore
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.UploadRepository
import com.tortefen.network.model.auth.SSUserResult
import com.tortefen.network.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The signed-in user's profile as the screens refresh it: fetched from the server into the
 * app-wide user store, which the view model mirrors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserViewModelTest {

    private val sent = mutableListOf<Request>()
    /**
     * Status of every reply. It starts at 200 in each test and is set to 500 midway to make later
     * refreshes fail.
     */
    private var code = 200

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            // The profile path gets a user with id 42 and nickname kim; any other path, including
            // the picture upload and delete, gets a body whose data is pic-9.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body((if (chain.request().url.encodedPath == "/me/profile") """{"id":42,"nickname":"kim"}""" else """{"data":"pic-9"}""")
                    .toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * getUser returns null and nothing is saved or cleared, so the store starts with no user
     * unless a test seeds it.
     */
    private val userStore = UserStore(UserStore.State(), Dispatchers.Unconfined, object : UserPreferences {
        override fun getUser(): SSUserResult? = null
        override fun setUser(user: SSUserResult) = Unit
        override fun clearUser() = Unit
    })

    private val meRepository = MeRepository(
        retrofit.create(ApiService::class.java), UploadRepository(retrofit.create(UploadService::class.java)), userStore
    )

    @Before
    fun immediateState() {
        // Makes Mavericks view models in this class run with debug mode off and Unconfined
        // contexts.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(
            false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined
        )
    }

    @Test
    fun aRefreshedProfileReachesTheStoreAndTheViewModelAndAFailedOneKeepsTheUser() = runBlocking {
        val viewModel = UserViewModel(UserState(), userStore, meRepository)

        // Bounds every wait on stateFlow.first, so a state that never arrives fails the test
        // instead of hanging it.
        withTimeout(5_000) {
            viewModel.invalidateUser().join()
            assertEquals("kim", viewModel.stateFlow.first { it.user != null }.user?.nickname)
            assertEquals("/me/profile", sent.single().url.encodedPath)

            // After the 500, the user from the first refresh must still be id 42 in both the view
            // model and the store, and only invalidateUserAsync turns to Fail.
            code = 500
            viewModel.invalidateUser().join()
            val failed = viewModel.stateFlow.first { it.invalidateUserAsync is Fail }
            assertEquals(42, failed.user?.id)
            assertEquals(42, userStore.state.user?.id)
        }
    }

    @Test
    fun aNewProfilePictureBecomesTheUsersAndDeletingItClearsIt() = runBlocking {
        // Seeded before the view model is built, with pic-1, so a change to pic-9 shows that the
        // upload reply was applied.
        userStore.setState { copy(user = User(id = 42, profilePictureId = "pic-1")) }
        val viewModel = UserViewModel(UserState(), userStore, meRepository)
        val image = File.createTempFile("profile", ".jpg").apply { deleteOnExit() }

        withTimeout(5_000) {
            viewModel.updateProfileImage(image.path).join()
            userStore.stateFlow.first { it.user?.profilePictureId == "pic-9" }
            viewModel.deleteProfileImage().join()
            userStore.stateFlow.first { it.user?.profilePictureId == null }
        }
        assertEquals(listOf("PUT", "DELETE"), sent.map { it.method })
        assertEquals(setOf("/me/profile-picture"), sent.map { it.url.encodedPath }.toSet())
    }
}
