package com.tortefen.android.analytics2

import app.event.TrackingEvent

// 이메일 회원 가입 화면 진입 시
class VisitEmailJoin : TrackingEvent {
    override val eventName: String = "Visit Email Join"
    /**
     * Sends no parameters; the getter returns an empty map each time.
     */
    override val parameters: Map<String, Any>
        get() = emptyMap()
}
