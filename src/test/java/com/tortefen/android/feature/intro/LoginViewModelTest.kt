/*
 * Drives the login view model with actions, records every view data it publishes, and checks the
 * latest state, message and session user. The view model comes from the intro factory over an
 * AppSession whose interceptor records each path and answers every request with 200 and "{}". That
 * record lets the tests show that a local validation failure sends nothing. Finished logins are
 * fed in directly: successes are built with an id and a dormant flag, and refusals wrap an
 * HttpException that carries a status and a body.
 */
package com.tortefen.android.feature.intro

import android.app.Application
import com.tortefen.android.feature.intro.LoginViewModel.LoginAction
import com.tortefen.android.feature.intro.LoginViewModel.LoginState
import com.tortefen.network.model.auth.SSUserResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * Email sign-in: what the login's result does to the screen and the session. A missing field sends
 * nothing; a normal account becomes the session user; a dormant one does not; the server's refusal
 * names the field at fault. The app's session is wired as its DI module does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    /**
     * Paths of every request made, in order.
     */
    private val sent = mutableListOf<String>()
    private val app = RuntimeEnvironment.getApplication()
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    private val session = AppSession(app, retrofit)
    private val userStore = session.userStore
    private val viewModel = IntroViewModelFactory.newInstance(session.api, session.preferences, session.manager)
    /**
     * Every view data published, oldest first; tests read the last one.
     */
    private val states = mutableListOf<LoginViewModel.LoginViewData>()

    @Before
    fun runStreamsInPlace() {
        // Trampoline schedulers make each dispatch finish, and publish its view data, before
        // dispatch returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        viewModel.subscribeViewData { states += it }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun result(id: String, dormant: Boolean? = null) = SSUserResult().apply { this.id = id; isDormant = dormant }

    /**
     * An HttpException over Retrofit's error Response, so the view model reads the status and JSON
     * body as it would from a real refusal.
     */
    private fun refused(code: Int, body: String) = SSUserResult(HttpException(retrofit2.Response.error<Any>(code, body.toResponseBody("application/json".toMediaType()))))

    @Test
    fun missingFieldsSendNothingAndASignedInUserBecomesTheSessionUser() {
        // A blank name (" ") counts as missing even though a password argument is given.
        viewModel.dispatch(LoginAction.Login(" ", "token"))
        assertEquals(LoginState.REQUIRED_EMAIL_OR_USER_NAME, states.last().state)
        viewModel.dispatch(LoginAction.ModifyEmailOrUserName("kim"))
        // The name set by ModifyEmailOrUserName passes. No password was ever modified, so the
        // expected result is REQUIRED_PASSWORD even though Login carried "token".
        viewModel.dispatch(LoginAction.Login("", "token"))
        assertEquals(LoginState.REQUIRED_PASSWORD, states.last().state)
        // Neither check reached the network.
        assertEquals(emptyList<String>(), sent)

        // A null dormant flag counts as not dormant, and the id "7" becomes session user 7.
        viewModel.dispatch(LoginAction.LoginFinished(result("7", dormant = null)))
        assertEquals(LoginState.LOGIN_COMPLETE, states.last().state)
        assertEquals(7, session.signedInUser()?.id)
    }

    @Test
    fun aDormantAccountIsKeptAsideAndNotSignedIn() {
        viewModel.dispatch(LoginAction.LoginFinished(result("8", dormant = true)))

        assertEquals(LoginState.DORMANT_ACCOUNT, states.last().state)
        assertEquals("8", states.last().dormantUserLoginResult?.id)
        // Read at once: a dormant result is held in the view data, and the store stays empty.
        assertNull(userStore.state.user)
    }

    @Test
    fun aRefusalNamesTheUserNameBeforeThePasswordAndOtherFailuresAreConnectionErrors() {
        // When both fields are refused, the user name message wins over the password message.
        viewModel.dispatch(LoginAction.LoginFinished(refused(403, """{"username":"no such user","password":"wrong"}""")))
        assertEquals(LoginState.ERROR_INVALID_EMAIL_OR_USER_NAME to "no such user", states.last().state to states.last().invalidMessage)

        viewModel.dispatch(LoginAction.LoginFinished(refused(403, """{"password":"wrong"}""")))
        assertEquals(LoginState.ERROR_INVALID_PASSWORD to "wrong", states.last().state to states.last().invalidMessage)

        // A 401 with an empty body is expected to read as a connection failure, not a field error.
        viewModel.dispatch(LoginAction.LoginFinished(refused(401, "")))
        assertEquals(LoginState.ERROR_CANNOT_CONNECT_TO_SERVER, states.last().state)

        // An IOException maps to the no-internet state.
        viewModel.dispatch(LoginAction.LoginFinished(SSUserResult(IOException("offline"))))
        assertEquals(LoginState.ERROR_NO_INTERNET, states.last().state)
    }

    @Test
    fun aRefusalWhoseBodyIsNotJsonEndsTheLoginAsFailed() {
        // The 403 body is HTML, so no field can be read, and the login is reported as an invalid
        // parameter.
        viewModel.dispatch(LoginAction.LoginFinished(refused(403, "<html><body>Forbidden</body></html>")))

        assertEquals(LoginState.ERROR_INVALID_PARAMETER, states.last().state)
    }
}
