/*
 * Wraps one Google sign-in API client, built when the manager is constructed, that requests
 * profile, email and an ID token and is auto-managed by the given activity. createSignInIntent
 * starts the flow from that client. parseSignInResult maps the returned Intent into an
 * AccountUserResult the same way on every call.
 */
package com.tortefen.android.feature.auth

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.network.model.auth.AccountUserResult

class GoogleSignInManager(activity: AppCompatActivity) {
    val googleApiClient: GoogleApiClient

    init {
        // enableAutoManage lets the activity connect and disconnect the client along with its
        // lifecycle. Connection failures go to the shared listener below.
        googleApiClient = GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, ConnectionFailedListener.instance)
                .addApi(Auth.GOOGLE_SIGN_IN_API, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestProfile()
                        .requestIdToken(activity.getString(R.string.app_gp_server_client_id))
                        .requestEmail()
                        .build())
                .build()
    }

    fun createSignInIntent(): Intent {
        return Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
    }

    fun parseSignInResult(data: Intent): AccountUserResult {
        val googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
        val googleSignInAccount = if (googleSignInResult != null) googleSignInResult.signInAccount else null
        val accountUserResult = AccountUserResult()
        // Fields are filled only when the result exists, reports success and carries an account.
        // Otherwise only error is set, to a Throwable without a message.
        if (googleSignInResult != null && googleSignInResult.isSuccess && googleSignInAccount != null) {
            accountUserResult.type = AccountUserResult.Type.GooglePlus
            accountUserResult.idToken = googleSignInAccount.idToken
            accountUserResult.id = googleSignInAccount.id
            accountUserResult.name = googleSignInAccount.displayName
            accountUserResult.email = googleSignInAccount.email
            accountUserResult.profileUrl = googleSignInAccount.photoUrl?.toString()
            // deviceToken comes from the application instance's client ID, not from the Google
            // account.
            accountUserResult.deviceToken = TorteFenApp.getInstance().getClientId()
        } else {
            accountUserResult.error = Throwable()
        }
        return accountUserResult
    }

    /**
     * Passed to enableAutoManage. One shared instance serves every manager and ignores each
     * failure.
     */
    private class ConnectionFailedListener : GoogleApiClient.OnConnectionFailedListener {
        override fun onConnectionFailed(connectionResult: ConnectionResult) {
            // 아무것도 하지 않습니다.
        }

        companion object {
            val instance = ConnectionFailedListener()
        }
    }
}
