package com.tortefen.android.app

import com.google.android.gms.common.api.Status
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part that the machine lacks for email sign-in's reCAPTCHA: SafetyNetClient hands the check to the
 * Google Play services app on the device, which is not here. This answers it as Play services does once the
 * user has passed the check, with a token for the site key (an empty key is refused, as the client refuses it).
 * robolectric.properties names it.
 */
@Implements(value = SafetyNetClient::class, isInAndroidSdk = false)
class PlayServicesRecaptcha {

    @Implementation
    fun verifyWithRecaptcha(siteKey: String): Task<SafetyNetApi.RecaptchaTokenResponse> {
        require(siteKey.isNotEmpty()) { "Null or empty site key in verifyWithRecaptcha" }
        return Tasks.forResult(SafetyNetApi.RecaptchaTokenResponse().apply {
            setResult(object : SafetyNetApi.RecaptchaTokenResult {
                override fun getTokenResult() = "recaptcha-$siteKey"
                override fun getStatus() = Status.RESULT_SUCCESS
            })
        })
    }
}
