package com.tortefen.android.feature.intro.signin.factory

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.user.User
import io.reactivex.Single

/** Signs in with a Twitter account's OAuth token and secret. The signed-in user comes back from the server. */
class TwitterSignIn(private val apiServiceManager: ApiServiceManager) {
    operator fun invoke(oauthToken: String, oauthTokenSecret: String, id: String, deviceToken: String): Single<User> =
        apiServiceManager.loginWithTwitterToken(oauthToken, oauthTokenSecret, id, deviceToken)
}
