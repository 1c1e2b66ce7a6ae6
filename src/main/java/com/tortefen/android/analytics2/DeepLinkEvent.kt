package com.tortefen.android.analytics2

import android.net.Uri
import app.event.TrackingEvent
import java.net.URLDecoder

/**
 * 딥링크 클릭시 발생한 이벤트를 추적하기 위해 삽입된 이벤트 값의 컨테이너입니다.
 */
class DeepLinkEvent private constructor(
    override val eventName: String,
    override val parameters: Map<String, Any>
) : TrackingEvent {

    companion object {
        /**
         * 딥링크 `uri`를 파싱합니다.
         *
         * `event` 파라미터가 포함되어 있지 않으면 파싱에 실패합니다.
         * 형식이 바르지 않거나 `event` 파라미터가 누락된 경우엔 `null`을 반환할 수 있습니다.
         */
        @Suppress("NestedBlockDepth")
        fun parse(uri: Uri): DeepLinkEvent? {
            // Any exception thrown while parsing (for example a malformed %-escape in URLDecoder)
            // makes the whole parse return null, the same as a missing event.
            return try {
                val eventName = uri.getQueryParameter("event")
                if (eventName.isNullOrBlank()) {
                    null
                } else {
                    val kvPairs = uri.query?.split("&") ?: emptyList()
                    val mapParameters =
                        hashMapOf<String, Any>()

                    for (each in kvPairs) {
                        // Only the first two pieces are used, so "a=b=c" records a=b and drops the
                        // rest, and a pair without "=" is skipped.
                        val kv = each.split("=")
                        if (kv.size >= 2) {
                            val k = kv.getOrNull(0)
                            val v = kv.getOrNull(1)

                            // key, value 가 null 또는 blank 이거나 key 가 event 이면 제외한다.
                            if (k.isNullOrBlank() || k == "event" || v.isNullOrBlank()) {
                                continue
                            }

                            // URLDecoder turns '+' into a space and decodes %XX escapes.
                            val key = URLDecoder.decode(k, "utf-8")
                            val value = URLDecoder.decode(v, "utf-8")
                            // If a key appears more than once, the last value wins.
                            mapParameters[key] = value
                        }
                    }
                    DeepLinkEvent(eventName, mapParameters)
                }
            } catch (exception: Exception) {
                null
            }
        }
    }
}
