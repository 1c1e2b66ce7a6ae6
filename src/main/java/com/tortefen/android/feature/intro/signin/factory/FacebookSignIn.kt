package com.tortefen.android.feature.intro.signin.factory

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.user.User
import io.reactivex.Single

/** Signs in with a Facebook account's access token. The signed-in user comes back from the server. */
class FacebookSignIn(private val apiServiceManager: ApiServiceManager) {
    operator fun invoke(id: String, accessToken: String, deviceToken: String): Single<User> =
        apiServiceManager.loginWithFacebookToken(id, accessToken, deviceToken)
}
