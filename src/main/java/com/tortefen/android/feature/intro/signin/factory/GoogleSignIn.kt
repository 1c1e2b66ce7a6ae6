package com.tortefen.android.feature.intro.signin.factory

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.user.User
import io.reactivex.Single

/** Signs in with a Google account's id token (the service's Google SSO endpoint). The signed-in user comes back from the server. */
class GoogleSignIn(private val apiServiceManager: ApiServiceManager) {
    operator fun invoke(id: String?, idToken: String?, deviceToken: String?): Single<User> =
        apiServiceManager.loginWithKakaoToken(idToken, id, deviceToken)
}
