/*
 * Returns one fixed production forgot-password URL, with no stage switch, unlike the one
 * RemoteUrls derives.
 */
package com.tortefen.android.media.config

class ForgotPasswordUrls {

    companion object Factory {
      private const val PROD_FORGOT_PASSWORD_URL = "https://www.closetapp.example/u/password/forgot"

      fun forgotPasswordUrl(): String = PROD_FORGOT_PASSWORD_URL
    }
}
