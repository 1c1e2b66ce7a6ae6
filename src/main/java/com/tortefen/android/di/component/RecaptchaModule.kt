/*
 * Wires the reCAPTCHA token provider to a SafetyNet client; both are singletons created from the
 * application.
 */
package com.tortefen.android.di.component

import android.app.Application
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import com.tortefen.android.R
import com.tortefen.android.feature.intro.signin.recaptcha.RecaptchaTokenProvider
import com.tortefen.android.feature.intro.signin.recaptcha.SafetyNetRecaptchaService
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executors
import javax.inject.Singleton

@Module
class RecaptchaModule {

    @Provides
    @Singleton
    fun provideRecaptchaService(application: Application, safetyNetClient: SafetyNetClient): RecaptchaTokenProvider {
        return SafetyNetRecaptchaService(
            safetyNetClient = safetyNetClient,
            recaptchaSiteKey = application.getString(R.string.recaptcha_v2_site_key),
            executor = Executors.newSingleThreadExecutor()
        )
    }

    @Provides
    @Singleton
    fun provideSafetyNetClient(application: Application): SafetyNetClient {
        // The client is built from the application rather than an activity, so it is not tied to
        // any one screen's lifecycle.
        return SafetyNet.getClient(application)
    }
}
