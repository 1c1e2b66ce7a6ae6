// Stand-in for the Kakao SDK, which is not served: sign-in and KakaoLink sharing are not rebuilt.
package com.kakao.sdk.user

import android.content.Context

class UserApiClient {
    /** KakaoTalk sign-in is never offered by this stand-in. */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
