// Stand-in for the Kakao SDK, which is not served: sign-in and KakaoLink sharing are not rebuilt.
package com.kakao.kakaolink.v2

import android.content.Context
import com.kakao.message.template.TemplateParams
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback

/** Every share fails: KakaoTalk is not reached from this build. */
class KakaoLinkService private constructor() {

    private fun fail(callback: ResponseCallback<KakaoLinkResponse>) =
        callback.onFailure(ErrorResult(UnsupportedOperationException("KakaoLink is not available")))

    fun sendDefault(
        context: Context,
        params: TemplateParams,
        serverCallbackArgs: Map<String, String>,
        callback: ResponseCallback<KakaoLinkResponse>
    ) = fail(callback)

    fun sendCustom(
        context: Context,
        templateId: String,
        templateArgs: Map<String, String?>,
        callback: ResponseCallback<KakaoLinkResponse>
    ) = fail(callback)

    fun sendScrap(
        context: Context,
        url: String,
        serverCallbackArgs: Map<String, String>,
        callback: ResponseCallback<KakaoLinkResponse>
    ) = fail(callback)

    companion object {
        private val instance = KakaoLinkService()

        @JvmStatic
        fun getInstance(): KakaoLinkService = instance
    }
}
