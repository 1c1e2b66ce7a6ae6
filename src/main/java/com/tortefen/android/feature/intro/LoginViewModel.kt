/*
 * Drives the login screen as a reducer: each LoginAction is folded with the previous LoginViewData
 * into a new one, whose LoginState tells the screen what to show. A Login action with both fields
 * filled builds an account request, hands the login call to bindStream and moves to
 * ON_REQUEST_TO_LOGIN. The call's outcome, success or failure alike, is mapped into a
 * LoginFinished action. LoginFinished stores the user in the SessionManager, flags a dormant
 * account, or maps the failure to an error state. The validation actions turn the server's verdict
 * on an email or user name into the next state.
 */
package com.tortefen.android.feature.intro

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.media.config.NetworkErrors
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.session.SessionManager
import com.tortefen.common.emptyString
import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.network.model.auth.SSUserResult
import com.tortefen.network.model.auth.Validation
import com.tortefen.network.model.intro.LoginErrorBody
import com.tortefen.network.model.user.User
import io.reactivex.Single
import retrofit2.HttpException

class LoginViewModel(
    private val apiServiceManager: ApiServiceManager,
    private val sharedPreferenceManager: AppPreferences,
    private val loginManager: SessionManager
) : ActionViewModel<LoginViewModel.LoginAction, LoginViewModel.LoginViewData>() {

    enum class LoginState {
        INITIALIZED,
        INITIALIZED_WITH_SNS_ACCOUNT,
        EMAIL_OR_USER_NAME_MODIFIED,
        REQUIRED_EMAIL_OR_USER_NAME,
        REQUIRED_PASSWORD,
        VALIDATING_EMAIL_OR_USER_NAME,
        EMAIL_OR_USER_NAME_INVALID,
        SIGN_UP_WITH_EMAIL_AVAILABLE,
        LOGIN_WITH_USER_NAME_UNAVAILABLE,
        LOGIN_AVAILABLE,
        PASSWORD_MODIFIED,
        ON_REQUEST_TO_LOGIN,
        LOGIN_COMPLETE,
        DORMANT_ACCOUNT,
        ERROR_INVALID_EMAIL_OR_USER_NAME,
        ERROR_INVALID_PASSWORD,
        ERROR_INVALID_PARAMETER,
        ERROR_CANNOT_CONNECT_TO_SERVER,
        ERROR_NO_INTERNET
    }

    /**
     * Every copy below changes only the fields it names, so invalidMessage, dormantUserLoginResult
     * and user keep their earlier values until a later action overwrites them.
     */
    data class LoginViewData(
        val state: LoginState = LoginState.INITIALIZED,
        val emailOrUserName: String = emptyString(),
        val invalidMessage: String = emptyString(),
        val dormantUserLoginResult: SSUserResult? = null,
        val user: User? = null
    ) : SharedFeatureMarker

    sealed class LoginAction {
        class InitializeAction : LoginAction()
        data class ModifyEmailOrUserName(val emailOrUserName: String) : LoginAction()
        class ModifyPassword : LoginAction()
        /**
         * The password travels only inside this action and is never stored in LoginViewData.
         */
        data class Login(val password: String, val recaptchaToken: String) : LoginAction()
        data class LoginFinished(val loginResult: SSUserResult) : LoginAction()
        data class EmailValidationComplete(val validation: Validation) : LoginAction()
        data class UserNameValidationComplete(val validation: Validation) : LoginAction()
    }

    override fun createInitialViewData(): LoginViewData {
        return LoginViewData()
    }

    /**
     * Calls written as copy(LoginState.X) pass the state positionally, because state is the first
     * constructor parameter.
     */
    override fun createReducer(): (LoginViewData, LoginAction) -> LoginViewData {
        return { oldViewData: LoginViewData, action: LoginAction ->
            when (action) {
                is LoginAction.InitializeAction -> oldViewData.copy(
                    state = LoginState.INITIALIZED,
                    emailOrUserName = sharedPreferenceManager.getClientId() ?: emptyString()
                )

                is LoginAction.ModifyEmailOrUserName -> oldViewData.copy(
                    state = LoginState.EMAIL_OR_USER_NAME_MODIFIED,
                    emailOrUserName = action.emailOrUserName
                )

                is LoginAction.ModifyPassword -> oldViewData.copy(LoginState.PASSWORD_MODIFIED)

                is LoginAction.Login -> when {
                    // The email or user name is checked before the password, so with both blank
                    // the state is REQUIRED_EMAIL_OR_USER_NAME and no request is made.
                    oldViewData.emailOrUserName.isBlank() -> oldViewData.copy(LoginState.REQUIRED_EMAIL_OR_USER_NAME)
                    action.password.isBlank() -> oldViewData.copy(LoginState.REQUIRED_PASSWORD)
                    else -> {
                        // The entered text is sent as a single identifier, whether it is an email
                        // or a user name, and the device token is the app-wide client id.
                        val account = AccountUserResult(
                            AccountUserResult.Type.TorteFen,
                            oldViewData.emailOrUserName,
                            deviceToken = TorteFenApp.getInstance().getClientId(),
                            password = action.password,
                            recaptchaToken = action.recaptchaToken
                        )
                        // onErrorResumeNext wraps a login failure in an SSUserResult built from
                        // the throwable, so the failure reaches the LoginFinished branch as
                        // loginResult.error instead of ending the stream.
                        bindStream(
                            apiServiceManager.login(account)
                                .onErrorResumeNext { Single.just(SSUserResult(it)) }
                                .map { LoginAction.LoginFinished(it) }
                        )
                        // Returned at once, while the request is still running, so the screen can
                        // show progress.
                        oldViewData.copy(LoginState.ON_REQUEST_TO_LOGIN)
                    }
                }

                is LoginAction.LoginFinished -> {
                    val loginResult = action.loginResult
                    if (!loginResult.isError()) {
                        // isDormant is nullable, and only an explicit true counts. A dormant
                        // result is kept for the screen, and the session is not set.
                        if (loginResult.isDormant == true) {
                            oldViewData.copy(
                                state = LoginState.DORMANT_ACCOUNT,
                                dormantUserLoginResult = loginResult
                            )
                        } else {
                            // The session is updated before the new state is returned, so by
                            // LOGIN_COMPLETE the SessionManager already holds the user.
                            loginManager.setUser(loginResult.toUser())

                            oldViewData.copy(
                                state = LoginState.LOGIN_COMPLETE,
                                user = loginResult.toUser()
                            )
                        }
                    } else {
                        // Only an HttpException means the server answered. Any other throwable is
                        // reported as ERROR_NO_INTERNET.
                        when (val error = loginResult.error) {
                            is HttpException -> {
                                val code = error.code()
                                when (code) {
                                    NetworkErrors.HttpStatus.Forbidden.code -> {
                                        // The error body names the rejected field and carries its message
                                        val body = try {
                                            // errorBody().string() consumes the response body, and
                                            // a body that is not valid JSON is caught below and
                                            // treated as no body.
                                            Gson().fromJson<LoginErrorBody>(
                                                error.response()?.errorBody()?.string(),
                                                LoginErrorBody::class.java
                                            )
                                        } catch (e: JsonSyntaxException) {
                                            null
                                        }

                                        // A user name message takes precedence over a password
                                        // message. If neither is present, or there is no body or
                                        // none that is JSON, the state is ERROR_INVALID_PARAMETER.
                                        when {
                                            body?.username.isNullOrBlank().not() -> oldViewData.copy(
                                                state = LoginState.ERROR_INVALID_EMAIL_OR_USER_NAME,
                                                invalidMessage = body?.username ?: ""
                                            )
                                            body?.password.isNullOrBlank().not() -> oldViewData.copy(
                                                state = LoginState.ERROR_INVALID_PASSWORD,
                                                invalidMessage = body?.password ?: ""
                                            )
                                            else -> oldViewData.copy(state = LoginState.ERROR_INVALID_PARAMETER)
                                        }
                                    }
                                    // Unauthorized, and every other status besides Forbidden, end
                                    // in ERROR_CANNOT_CONNECT_TO_SERVER.
                                    NetworkErrors.HttpStatus.Unauthorized.code -> oldViewData.copy(LoginState.ERROR_CANNOT_CONNECT_TO_SERVER)
                                    else -> oldViewData.copy(LoginState.ERROR_CANNOT_CONNECT_TO_SERVER)
                                }
                            }
                            else -> oldViewData.copy(LoginState.ERROR_NO_INTERNET)
                        }
                    }
                }

                is LoginAction.EmailValidationComplete -> {
                    // The result string is upper-cased and matched against Validation.Result, so
                    // "already_exists" becomes ALREADY_EXISTS and gives LOGIN_AVAILABLE. Any name
                    // that matches no constant throws, is caught, and counts as INVALID, whose
                    // message comes from validation.reason.
                    when (
                        val result =
                            try {
                                Validation.Result.valueOf(
                                    action.validation.result?.uppercase() ?: emptyString()
                                )
                            } catch (e: Exception) {
                                Validation.Result.INVALID
                            }
                        ) {
                        // For an email, an address the server does not know opens the sign-up
                        // path.
                        Validation.Result.NOT_FOUND -> oldViewData.copy(LoginState.SIGN_UP_WITH_EMAIL_AVAILABLE)
                        Validation.Result.ALREADY_EXISTS -> oldViewData.copy(LoginState.LOGIN_AVAILABLE)
                        Validation.Result.INVALID -> oldViewData.copy(
                            LoginState.EMAIL_OR_USER_NAME_INVALID,
                            invalidMessage = action.validation.reason ?: emptyString()
                        )
                    }
                }

                is LoginAction.UserNameValidationComplete -> {
                    // Parsed the same way as for email. The when needs no else because it covers
                    // every Result constant.
                    when (
                        val result =
                            try {
                                Validation.Result.valueOf(
                                    action.validation.result?.uppercase() ?: emptyString()
                                )
                            } catch (e: Exception) {
                                Validation.Result.INVALID
                            }
                        ) {
                        // An unknown user name offers no sign-up, so NOT_FOUND gives
                        // LOGIN_WITH_USER_NAME_UNAVAILABLE instead of the email sign-up state.
                        Validation.Result.NOT_FOUND -> oldViewData.copy(LoginState.LOGIN_WITH_USER_NAME_UNAVAILABLE)
                        Validation.Result.ALREADY_EXISTS -> oldViewData.copy(LoginState.LOGIN_AVAILABLE)
                        Validation.Result.INVALID -> oldViewData.copy(
                            LoginState.EMAIL_OR_USER_NAME_INVALID,
                            invalidMessage = action.validation.reason ?: emptyString()
                        )
                    }
                }
            }
        }
    }
}
