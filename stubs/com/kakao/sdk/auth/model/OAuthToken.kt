// Stand-in for the Kakao SDK, which is not served: sign-in and KakaoLink sharing are not rebuilt.
package com.kakao.sdk.auth.model

data class OAuthToken(val accessToken: String, val refreshToken: String? = null)
