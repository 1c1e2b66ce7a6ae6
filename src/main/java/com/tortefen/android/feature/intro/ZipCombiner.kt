/*
 * Zip function for KakaoTokenZipper that packs user, service terms and token into a Triple in that
 * order, which startKakaoLogin destructures by position.
 */
package com.tortefen.android.feature.intro

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms
import io.reactivex.functions.Function3

internal object ZipCombiner : Function3<User, UserServiceTerms, OAuthToken, Triple<User, UserServiceTerms, OAuthToken>> {

    override fun apply(t1: User, t2: UserServiceTerms, t3: OAuthToken): Triple<User, UserServiceTerms, OAuthToken> {
        return Triple(t1, t2, t3)
    }

}
