// Stand-in for the Kakao SDK, which is not served: sign-in and KakaoLink sharing are not rebuilt.
package com.kakao.sdk.common.model

/** The error every sign-in call of this stand-in ends with. */
class AuthError(message: String) : RuntimeException(message)
