/*
 * Lets the user change their password by entering the current, new and confirmation values, and
 * can be opened through a deep link or through start(). Tapping done fetches a reset token, builds
 * a ResetPasswordRequest from the three fields and sends it. The outcome is shown on the main
 * thread. The chain is disposed on ON_DESTROY.
 */
package com.tortefen.android.feature.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.R
import com.tortefen.android.binding.ResetPasswordBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.media.config.NetworkErrors
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.common.verbose
import com.tortefen.network.model.ErrorMessage
import com.tortefen.network.model.auth.ResetPasswordRequest
import com.tortefen.ui.widgets.showTextToast
import com.tortefen.ui.widgets.showToast
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@DeepLink("https://app.example/password_reset")
class ResetPasswordActivity : BaseDiActivity() {
    companion object {
        /**
         * Starts the screen with no extras and no launch options.
         */
        fun start(context: Context): Unit =
            ContextCompat.startActivity(context, Intent(context, ResetPasswordActivity::class.java), null)
    }

    @Inject
    lateinit var apiServiceManager: ApiServiceManager
    private val binding by lazy { ResetPasswordBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbarNavigation()

        // Appends the password rule text to the localized label.
        binding.newPassword.hint =
            getString(R.string.new_password) + " (8자 이상 영문/숫자/특수문자)"

        binding.doneButton.setOnClickListener {
            // Each tap starts its own chain. The token fetch is bound to the activity's lifecycle,
            // the field texts are read only after the token arrives, and the change call completes
            // without a value.
            apiServiceManager.getResetPasswordToken()
                .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .map { token ->
                    ResetPasswordRequest(
                        requestToken = token.value,
                        currentPassword = binding.currentPassword.text.toString(),
                        newPassword = binding.newPassword.text.toString(),
                        confirmPassword = binding.confirmPassword.text.toString(),
                    )
                }
                .flatMapCompletable { request -> apiServiceManager.changePassword(request) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { throwable ->
                    val message = NetworkErrors.parseErrorBody(throwable, ErrorMessage::class.java)
                    when (message) {
                        // A generic failure string is shown when the error body cannot be parsed
                        // into ErrorMessage; otherwise the server's own message is shown.
                        null -> showToast(R.string.failed_to_change_password)
                        else -> showTextToast(message.message)
                    }

                    verbose(throwable)
                }, onComplete = {
                    showToast(R.string.changed)
                    finish()
                })
        }
    }

    private fun setupToolbarNavigation() {
        binding.toolbar.setNavigationOnClickListener {
            // Hides the soft keyboard using the window token of the content view's first child,
            // when that child exists.
            if ((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) != null) {
                IntentHelpers.toggleSoftInput(
                    show = false, this,
                    (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(
                        0
                    )!!.windowToken
                )
            }
            // Passing zero for both animations turns off the transition before going back.
            overridePendingTransition(0, 0)
            onBackPressed()
        }
    }
}
