// Stand-in for the Kakao SDK, which is not served: sign-in and KakaoLink sharing are not rebuilt.
package com.kakao.kakaolink.v2

class KakaoLinkResponse(val templateId: String?, val templateArgs: Map<String, String?>?)
