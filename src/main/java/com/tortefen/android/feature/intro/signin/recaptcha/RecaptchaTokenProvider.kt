/*
 * Defines a single call that yields a reCAPTCHA token asynchronously as an Rx Single.
 */
package com.tortefen.android.feature.intro.signin.recaptcha

import io.reactivex.Single

interface RecaptchaTokenProvider {
    fun fetchToken(): Single<String>
}
