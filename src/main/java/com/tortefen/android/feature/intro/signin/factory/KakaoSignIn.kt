package com.tortefen.android.feature.intro.signin.factory

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.user.User
import io.reactivex.Single

/** Signs in with a Kakao account's access token (the service's Kakao SSO endpoint). The signed-in user comes back from the server. */
class KakaoSignIn(private val apiServiceManager: ApiServiceManager) {
    operator fun invoke(id: String, accessToken: String, deviceToken: String): Single<User> =
        apiServiceManager.loginWithToken(id, accessToken, deviceToken)
}
