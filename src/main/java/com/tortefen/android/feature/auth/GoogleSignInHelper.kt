/*
 * Builds a Google sign-in API client that requests the profile, email and an ID token. It creates
 * the sign-in Intent from that client and converts the Intent that comes back from the flow into
 * an AccountUserResult. The class keeps no state, so the caller holds the client between building
 * it and launching the Intent.
 */
package com.tortefen.android.feature.auth

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.network.model.auth.AccountUserResult

class GoogleSignInHelper {
    /**
     * The ID token is requested for the client ID in the app_gp_server_client_id resource. This
     * client has no auto-manage or connection listener set.
     */
    fun createGoogleApiClient(activity: AppCompatActivity): GoogleApiClient {
        return GoogleApiClient.Builder(activity)
            .addApi(
                Auth.GOOGLE_SIGN_IN_API, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestProfile()
                    .requestIdToken(activity.getString(R.string.app_gp_server_client_id))
                    .requestEmail()
                    .build()
            )
            .build()
    }

    fun createSignInIntent(apiClient: GoogleApiClient): Intent {
        return Auth.GoogleSignInApi.getSignInIntent(apiClient)
    }

    /**
     * [GoogleSignInResult]를 [AccountUserResult] 객체로 바꿉니다.
     */
    fun parseSignInResult(data: Intent): AccountUserResult {
        val googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
        val googleSignInAccount = googleSignInResult?.signInAccount

        val accountUserResult = AccountUserResult()

        // Success needs both the result flag and a non-null account. A null result from the Intent
        // also lands in the error branch.
        if (googleSignInResult?.isSuccess == true && googleSignInAccount != null) {
            accountUserResult.type = AccountUserResult.Type.GooglePlus
            accountUserResult.idToken = googleSignInAccount.idToken
            accountUserResult.id = googleSignInAccount.id
            accountUserResult.name = googleSignInAccount.displayName
            accountUserResult.email = googleSignInAccount.email
            accountUserResult.profileUrl = googleSignInAccount.photoUrl?.toString()
            accountUserResult.deviceToken = TorteFenApp.getInstance().getClientId()
        } else {
            // The error is a bare Throwable with no message or cause, so callers can tell failure
            // from success but not why it failed.
            accountUserResult.error = Throwable()
        }

        return accountUserResult
    }
}
