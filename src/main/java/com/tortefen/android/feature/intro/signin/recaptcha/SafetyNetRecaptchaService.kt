/*
 * Wraps the SafetyNet reCAPTCHA verification in an Rx Single that emits either a token or an
 * error. Each subscription to the Single returned by fetchToken starts a new verifyWithRecaptcha
 * call for the stored site key. Both task listeners run on the injected executor, not on the
 * subscriber's thread. A task failure is logged and becomes OnVerifyFailedException, carrying the
 * original cause. A success with a null or empty token becomes OnMissingTokenException, so
 * subscribers see a non-empty string on success.
 */
package com.tortefen.android.feature.intro.signin.recaptcha

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.tortefen.common.error
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.Executor

/**
 * The executor decides the thread on which the emitter is called, and so where downstream
 * operators start unless they switch threads.
 */
class SafetyNetRecaptchaService(
    private val recaptchaSiteKey: String,
    private val safetyNetClient: SafetyNetClient,
    private val executor: Executor
) : RecaptchaTokenProvider {
    override fun fetchToken(): Single<String> {
        return Single.create<String> { emitter ->
            safetyNetClient.verifyWithRecaptcha(recaptchaSiteKey)
                .addOnSuccessListener(
                    executor,
                    TokenResultListener(emitter)
                )
                .addOnFailureListener(
                    executor,
                    OnFailureListener { exception ->
                        if (exception is ApiException) {
                            val statusCode = CommonStatusCodes.getStatusCodeString(exception.statusCode)
                            error(this, "Error: $statusCode")
                        } else {
                            error(this, "Error: ${exception.message}")
                        }
                        emitter.onError(OnVerifyFailedException(exception))
                    }
                )
        }
    }

    /**
     * Holds the Single's emitter and settles it exactly once per response, with either a token or
     * an error.
     */
    private class TokenResultListener(private val listener: SingleEmitter<String>) :
        OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse> {
        /**
         * Called when a reCAPTCHA token has been generated.
         * @param response The result of the reCAPTCHA request.
         */
        override fun onSuccess(response: SafetyNetApi.RecaptchaTokenResponse) {
            val tokenResult = response.tokenResult
            when {
                // An empty string is treated the same as a missing token, so an empty value never
                // reaches subscribers.
                tokenResult.isNullOrEmpty() -> {
                    listener.onError(OnMissingTokenException())
                }
                else -> {
                    listener.onSuccess(tokenResult.toString())
                }
            }
        }
    }

    class OnVerifyFailedException constructor(cause: Throwable) :
        RuntimeException("Failed to verify with reCAPTCHA", cause)

    class OnMissingTokenException constructor() :
        RuntimeException("Failed to get reCAPTCHA token")
}
