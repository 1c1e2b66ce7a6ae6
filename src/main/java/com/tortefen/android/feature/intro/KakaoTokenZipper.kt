/*
 * Turns a Kakao token into a Triple of the current user profile, their service terms and the same
 * token, combined by ZipCombiner. If either request fails, the zipped Single fails.
 */
package com.tortefen.android.feature.intro

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms
import com.kakao.sdk.user.rx
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal object KakaoTokenZipper : Function<OAuthToken, SingleSource<Triple<User, UserServiceTerms, OAuthToken>>> {

    override fun apply(t: OAuthToken): SingleSource<Triple<User, UserServiceTerms, OAuthToken>> {
        return Single.zip(
            UserApiClient.rx.me(),
            UserApiClient.rx.serviceTerms(),
            Single.just(t),
            ZipCombiner
        )
    }

}
