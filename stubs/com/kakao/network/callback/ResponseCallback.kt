// Stand-in for the Kakao SDK, which is not served: sign-in and KakaoLink sharing are not rebuilt.
package com.kakao.network.callback

import com.kakao.network.ErrorResult

abstract class ResponseCallback<T> {
    abstract fun onFailure(result: ErrorResult?)

    abstract fun onSuccess(result: T?)
}
