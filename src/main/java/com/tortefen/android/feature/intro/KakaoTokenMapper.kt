/*
 * Picks the Kakao login from the availability flag: KakaoTalk app login when available, Kakao
 * account login otherwise, each yielding an OAuth token.
 */
package com.tortefen.android.feature.intro

import android.app.Activity
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.rx
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class KakaoTokenMapper(private val activity: Activity) : Function<Boolean, SingleSource<OAuthToken>> {

    override fun apply(isAvailable: Boolean) : SingleSource<OAuthToken> {
        if(isAvailable) {
            return UserApiClient.rx.loginWithKakaoTalk(activity)
        } else {
            return UserApiClient.rx.loginWithKakaoAccount(activity)
        }
    }

}
