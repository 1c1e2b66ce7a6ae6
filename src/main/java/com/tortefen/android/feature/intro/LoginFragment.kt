/*
 * Runs the email login form: it sets up the id and password fields, a forgot-password link and a
 * next button, and turns their edits into LoginAction dispatches on a LoginViewModel. View-data
 * states come back through subscribeViewData, which sets or clears field errors and moves focus.
 * Submitting fetches a reCAPTCHA token first and dispatches Login only once that token arrives.
 * Every subscription is passed to disposeOnDestroyView.
 */
package com.tortefen.android.feature.intro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.tracking.TrackerHolder
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickForgotPassword
import com.tortefen.android.analytics2.ClickLoginEvent
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.FragmentLoginBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.intro.LoginViewModel.LoginState
import com.tortefen.android.feature.intro.signin.recaptcha.RecaptchaTokenProvider
import com.tortefen.android.kore.getViewModel
import com.tortefen.android.media.config.ForgotPasswordUrls
import com.tortefen.common.IdUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * 로그인폼 Fragment 구현부
 */
class LoginFragment : BaseDi2Fragment<FragmentLoginBinding>(FragmentLoginBinding::inflate) {

    /**
     * Must be set before verifyRecaptcha runs, or reading the lateinit property throws.
     */
    @Inject
    lateinit var recaptchaService: RecaptchaTokenProvider

    /**
     * Lazy, so the context cast runs on first use in onViewCreated, after the fragment is
     * attached; a host that is not an EmailLoginActivity throws ClassCastException here.
     */
    private val viewModel: LoginViewModel by lazy {
        getViewModel(context as EmailLoginActivity, LoginViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Modified states clear that field's error, required and invalid states set an error and
        // focus the field, and any other state changes nothing.
        disposeOnDestroyView(
            viewModel.subscribeViewData { viewData ->
                when (viewData.state) {
                    LoginState.INITIALIZED -> {
                        binding.emailForm.text = viewData.emailOrUserName
                        // A prefilled id sends focus straight to the password field.
                        if (viewData.emailOrUserName.isNotBlank()) {
                            binding.passwordForm.requestFocus()
                        }
                    }
                    LoginState.EMAIL_OR_USER_NAME_MODIFIED -> {
                        binding.emailForm.clearError()
                    }
                    LoginState.REQUIRED_EMAIL_OR_USER_NAME -> {
                        binding.emailForm.apply {
                            setError(R.string.enter_a_id)
                            requestFocus()
                        }
                    }
                    LoginState.REQUIRED_PASSWORD -> {
                        binding.passwordForm.apply {
                            setError(R.string.enter_a_password)
                            requestFocus()
                        }
                    }
                    LoginState.PASSWORD_MODIFIED -> {
                        binding.passwordForm.clearError()
                    }
                    LoginState.ERROR_INVALID_EMAIL_OR_USER_NAME -> {
                        binding.emailForm.apply {
                            // Invalid errors show the text carried in viewData.invalidMessage,
                            // while the required-field errors above use fixed string resources.
                            setError(viewData.invalidMessage)
                            requestFocus()
                        }
                    }
                    LoginState.ERROR_INVALID_PASSWORD -> {
                        binding.passwordForm.apply {
                            setError(viewData.invalidMessage)
                            requestFocus()
                        }
                    }
                    else -> {
                        /* no-op */
                    }
                }
            }
        )

        val resources = resources
        binding.emailForm.apply {
            label = resources.getString(R.string.email)
            hint = resources.getString(R.string.enter_id_or_email)
            // Falls back to the empty value from IdUtils while viewData is null.
            text = viewModel.viewData?.emailOrUserName ?: IdUtils.empty()
            setImeAction(5)
        }
        binding.passwordForm.apply {
            label = resources.getString(R.string.password)
            hint = resources.getString(R.string.enter_a_password)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // The keyboard action runs the same token-then-login path as the next button, but
            // tracks no ClickLoginEvent.
            setImeAction(6) { verifyRecaptcha(text) }
        }
        binding.findPasswordButton.apply {
            text = SpannableString(resources.getString(R.string.forgot_your_password)).apply {
                setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            setOnClickListener {
                TrackerHolder.eventTracker.track(ClickForgotPassword())
                // A null session config also gives a null url, which then takes the default below.
                val url = TorteFenApp.getInstance().getSessionConfig()?.forgotPasswordUrl()
                // 설정된 URL이 없으면 기본 URL을 연다
                ContextCompat.startActivity(
                    this.context, Intent(Intent.ACTION_VIEW, Uri.parse(if (url.isNullOrEmpty()) ForgotPasswordUrls.Factory.forgotPasswordUrl() else url)), null
                )
            }
        }

        disposeOnDestroyView(
            binding.emailForm.fieldTextChanges.subscribe { text ->
                viewModel.dispatch(LoginViewModel.LoginAction.ModifyEmailOrUserName(text))
            }
        )

        disposeOnDestroyView(
            binding.passwordForm.fieldTextChanges.subscribe {
                // Only email edits carry their text; the password reaches the view model only
                // inside the Login action.
                viewModel.dispatch(LoginViewModel.LoginAction.ModifyPassword())
            }
        )

        // throttleFirst passes a tap and drops further taps for 200 ms, so taps at 0, 150 and 250
        // ms let through the ones at 0 and 250.
        disposeOnDestroyView(
            binding.nextButton.clicks()
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    verifyRecaptcha(binding.passwordForm.text)
                    TrackerHolder.eventTracker.track(ClickLoginEvent())
                }
        )
    }

    /**
     * Each call adds its own subscription, and the password is fixed at call time; Login is
     * dispatched only when a token is emitted.
     */
    private fun verifyRecaptcha(password: String) {
        disposeOnDestroyView(
            recaptchaService.fetchToken().subscribe({ recaptchaToken ->
                viewModel.dispatch(LoginViewModel.LoginAction.Login(password, recaptchaToken))
            }, {
                // A failed token fetch sends no login; the user may tap again.
            })
        )
    }

    companion object {

        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
