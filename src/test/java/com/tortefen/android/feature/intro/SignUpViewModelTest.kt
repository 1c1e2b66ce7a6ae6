/*
 * Drives the sign-up view model with actions and checks the state it publishes after each one,
 * plus the requests it made. An interceptor records each request's path and body and answers every
 * one with {"result":"not_found"}, which the user-name check reads as free. The view model sits on
 * an AppSession, so a finished sign-up lands in that session's user store. Trampolined schedulers
 * make every dispatch publish its view data before it returns, and state() returns the last
 * published state after a batch of actions.
 */
package com.tortefen.android.feature.intro

import android.app.Application
import app.event.EventTracker
import app.tracking.TrackerHolder
import com.tortefen.android.feature.intro.SignUpViewModel.SignUpAction
import com.tortefen.android.feature.intro.SignUpViewModel.SignUpState
import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.network.model.auth.JoinValidationResult
import com.tortefen.network.model.auth.ServiceTerm
import com.tortefen.network.model.user.User
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * Sign-up: the user name comes from the address and is checked with the server, the name and password rules are
 * applied on the device, a refused sign-up names the field at fault, and a finished one becomes the
 * session user. The server is answered here by an interceptor; the session is the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpViewModelTest {

    private val sent = mutableListOf<String>()
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Path plus request body as UTF-8, for example /login/validate/username
            // {"data":"kim"}; a request without a body adds an empty string.
            sent += "${request.url.encodedPath} " + Buffer().also { request.body?.writeTo(it) }.readUtf8()
            // The same answer is given for every path.
            val body = """{"result":"not_found"}"""
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    private val session = AppSession(RuntimeEnvironment.getApplication(), retrofit)
    private val viewModel = SignUpViewModel(session.api, session.manager)
    private val states = mutableListOf<SignUpViewModel.ViewData>()

    @Before
    fun runStreamsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        viewModel.subscribeViewData { states += it }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Actions run in order and only the last published state is returned, so each check reflects
     * the final action.
     */
    private fun state(vararg actions: SignUpAction): SignUpState {
        actions.forEach { viewModel.dispatch(it) }
        return states.last().state
    }

    @Test
    fun anAvailableAddressGivesTheUserNameWhichTheServerFindsFreeAndTheNewUserIsSignedIn() {
        // The address check's answer (a BaseResult, which Gson cannot read on this JVM) is given as the stream would.
        viewModel.dispatch(SignUpAction.ModifyEmail("kim@x.test"))
        // A valid address is expected to give the part before the @, "kim", as the user name.
        assertEquals(SignUpState.VALIDATION_RESULTED_IN_EMAIL_AVAILABLE, state(SignUpAction.EmailValidationComplete(JoinValidationResult(valid = true))))
        assertEquals("kim", states.last().userName)
        // The check sends the name as JSON data, and the not_found answer makes it available.
        assertEquals(SignUpState.VALIDATION_RESULTED_IN_USER_NAME_AVAILABLE, state(SignUpAction.ValidateUserName))
        assertEquals(listOf("""/login/validate/username {"data":"kim"}"""), sent)

        TrackerHolder.eventTracker = EventTracker()
        // User 5 is expected as the session user once the store has applied it.
        assertEquals(SignUpState.SIGN_UP_COMPLETE, state(SignUpAction.SignUpComplete(User(id = 5))))
        assertEquals(5, session.signedInUser()?.id)
    }

    @Test
    fun userNamesAndPasswordsThatBreakTheRulesAreNotSent() {
        // "ab" is too short, "1234" is all digits, and "Kim" fails the format check; none of them
        // is sent.
        assertEquals(SignUpState.USER_NAME_IS_TOO_SHORT, state(SignUpAction.ModifyUserName("ab"), SignUpAction.ValidateUserName))
        assertEquals(SignUpState.USER_NAME_IS_ALL_DIGIT, state(SignUpAction.ModifyUserName("1234"), SignUpAction.ValidateUserName))
        assertEquals(SignUpState.USER_NAME_DOES_NOT_MATCH_FORMAT, state(SignUpAction.ModifyUserName("Kim"), SignUpAction.ValidateUserName))
        assertEquals(emptyList<String>(), sent)

        // "ab12" has only four characters and is too short. "abcdefgh" has eight letters and
        // nothing else, so it is too simple. "abcd-efg" has eight characters including a symbol
        // and passes.
        assertEquals(SignUpState.PASSWORD_IS_TOO_SHORT, state(SignUpAction.ModifyPassword("ab12"), SignUpAction.ValidatePassword))
        assertEquals(SignUpState.PASSWORD_IS_TOO_SIMPLE, state(SignUpAction.ModifyPassword("abcdefgh"), SignUpAction.ValidatePassword))
        assertEquals(SignUpState.PASSWORD_VALID, state(SignUpAction.ModifyPassword("abcd-efg"), SignUpAction.ValidatePassword))
    }

    @Test
    fun aRefusedSignUpNamesTheAddressFirstAndAKnownSnsAccountIsTold() {
        fun refused(code: Int, body: String) =
            SignUpAction.SignUpFailed(HttpException(retrofit2.Response.error<Any>(code, body.toResponseBody("application/json".toMediaType()))))

        // When both fields are refused, the email comes first and its message "taken" is shown.
        assertEquals(SignUpState.SIGN_UP_FAILED_DUE_TO_INVALID_EMAIL, state(refused(400, """{"email":"taken","username":"bad"}""")))
        assertEquals("taken", states.last().errorMessage)
        assertEquals(SignUpState.SIGN_UP_FAILED_DUE_TO_INVALID_USER_NAME, state(refused(400, """{"username":"bad"}""")))
        // A 409 with no body is read as an SNS account that is already signed up.
        assertEquals(SignUpState.ERROR_ALREADY_SIGNED_UP_SNS_ACCOUNT, state(refused(409, "")))
        assertEquals(SignUpState.ERROR_NO_INTERNET, state(SignUpAction.SignUpFailed(IOException("offline"))))
    }

    @Test
    fun aRefusalWhoseBodyIsNotJsonEndsTheSignUpAsFailed() {
        // A text/html page cannot be read as field errors, so the failure is reported as an
        // invalid parameter.
        val page = "<html><body>Bad Request</body></html>".toResponseBody("text/html".toMediaType())

        assertEquals(SignUpState.SIGN_UP_FAILED_DUE_TO_PARAMETER_INVALID,
            state(SignUpAction.SignUpFailed(HttpException(retrofit2.Response.error<Any>(400, page)))))
    }

    @Test
    fun anSnsAccountFillsTheFormWithAGeneratedPasswordAndItsMarketingConsent() {
        val account = AccountUserResult(AccountUserResult.Type.Kakao, email = "lee@x.test", gender = "male",
            allowedTerms = listOf(ServiceTerm.MARKETING_PUSH_OPT_IN))

        assertEquals(SignUpState.INITIALIZED_WITH_SNS_ACCOUNT, state(SignUpAction.InitWithSnsAccount(account)))
        val form = states.last()
        // The name comes from the address's local part and gender maps to MALE. The marketing push
        // term turns marketing consent on, and a 32-character password is generated.
        assertEquals(listOf("lee", "MALE", "true", "32"), listOf(form.userName, form.gender.name, "${form.marketingAgreement}", "${form.password.length}"))
    }
}
