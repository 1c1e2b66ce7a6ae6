// Stand-in for the Kakao SDK, which is not served: sign-in and KakaoLink sharing are not rebuilt.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms
import io.reactivex.Single

/** Every call fails with [AuthError]: nobody is signed in through Kakao here. */
class RxUserApiClient {
    private fun <T> unavailable(): Single<T> = Single.error(AuthError("Kakao sign-in is not available"))

    fun loginWithKakaoTalk(context: Context, requestCode: Int = 0): Single<OAuthToken> = unavailable()

    fun loginWithKakaoAccount(context: Context): Single<OAuthToken> = unavailable()

    fun me(secureResource: Boolean = true): Single<User> = unavailable()

    fun serviceTerms(): Single<UserServiceTerms> = unavailable()
}

val UserApiClient.Companion.rx: RxUserApiClient by lazy { RxUserApiClient() }
